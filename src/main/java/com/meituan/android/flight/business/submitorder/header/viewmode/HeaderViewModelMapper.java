/*
 * Converts a price-check result (CheckResult) into the view model for the order page header, in
 * one of two shapes. convert returns null for null input, builds an OtaHeaderViewModel for
 * go-back, transit or link-go-back products, and builds a FlightHeaderViewModel for everything
 * else. Both builders first run the shared base step, which sets the type code, passenger prices,
 * adult fees and common notices, and then run their own steps in a fixed order on the same new
 * model, so a later step can overwrite a field an earlier one set. Most methods first ask
 * PatchProxy whether a replacement is registered; if so, they hand the call to
 * PatchProxy.accessDispatch and skip the code that check guards. The only state is the static
 * patchRedirect, since there are no instance fields.
 */
package com.meituan.android.flight.business.submitorder.header.viewmode;

import android.text.TextUtils;

import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.MemberInfo;
import com.meituan.android.flight.model.bean.pricecheck.OtaPrice;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ripper 端 头部信息组件 ViewModel Mapper,
 * 数据源为后端返回数据,
 * 从 CheckResult 转为 头部信息组件 ViewModel(BaseHeaderViewModel)
 */
public final class HeaderViewModelMapper implements RipperConverter<CheckResult, BaseHeaderViewModel> {
    /**
     * Static hook passed to every PatchProxy check in this class; because it is the only field,
     * one mapper instance carries no data from one conversion to the next.
     */
    public static ChangeQuickRedirect patchRedirect;//补丁

    /**
     * The constructor body only consults PatchProxy and sets nothing.
     */
    public HeaderViewModelMapper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bef9d1ff9aee7852793caedd7ec9fb9a", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bef9d1ff9aee7852793caedd7ec9fb9a", new Class[0], void.class);
        }
    }

    /**
     * Any one of the three product flags being true selects the OTA shape. A null input gives a
     * null header rather than an empty model, so callers must handle null. Example: a single-leg
     * result with all three flags false goes to convertFilghtModel.
     */
    @Override
    public BaseHeaderViewModel convert(CheckResult checkResult) {
        // A registered patch supplies the result as is, and none of the checks below run.
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, patchRedirect, false, "2a5212b05b7466f1fd24c7fee0b7b4f9", 4611686018427387904L, new Class[]{CheckResult.class}, BaseHeaderViewModel.class)) {
            return (BaseHeaderViewModel) PatchProxy.accessDispatch(new Object[]{checkResult}, this, patchRedirect, false, "2a5212b05b7466f1fd24c7fee0b7b4f9", new Class[]{CheckResult.class}, BaseHeaderViewModel.class);
        }
        if (checkResult == null) {
            return null;
        } else if (checkResult.isGoBackOrTransit() || checkResult.isTransitProduct()||checkResult.isLinkGoBackProduct()) {
            return convertOtaModel(checkResult);
        } else {
            return convertFilghtModel(checkResult);
        }
    }

    /**
     * 转位 Flight Model
     *
     * @param checkResult 校验结果，数据来源
     * @return Flight类型的ViewModel
     */

    private FlightHeaderViewModel convertFilghtModel(CheckResult checkResult) {
        // The seven steps share one new model, and their order matters where fields overlap.
        // importantReminder is written by the base step and again by convertBasicFlightInfo. The
        // refundInfo taken from the OTA info in convertBasicFlightInfo is replaced in
        // convertPriceFields when member info carries a rule description, so the member refund
        // text wins.
        FlightHeaderViewModel flightModel = new FlightHeaderViewModel();
        //转化基本数据
        fillBaseFields(flightModel, checkResult);
        //转化 Flight CheckResult数据
        convertBasicFlightInfo(flightModel, checkResult);
        //转化 departureDate
        convertDepartureDate(flightModel, checkResult);
        //转化 outboundAppendDesc
        convertOutboundAppendDesc(flightModel, checkResult);
        //转化 OTA 名称与旗舰店图片
        convertSectionAndTitle(flightModel, checkResult);
        //转化 价格与会员退改签信息
        convertPriceFields(flightModel, checkResult);
        //转化 退改签描述
        convertResignDescs(flightModel, checkResult);
        return flightModel;
    }

    /**
     * 转位 OTA Model
     *
     * @param checkResult 校验结果，数据来源
     * @return OTA类型的ViewModel
     */
    private OtaHeaderViewModel convertOtaModel(CheckResult checkResult) {
        // In the shown bodies the five OTA steps write different fields, so unlike the flight path
        // no step overwrites another. This builder has no PatchProxy check of its own, but each
        // step it calls may be redirected.
        OtaHeaderViewModel otaModel = new OtaHeaderViewModel();
        //转化基本数据
        fillBaseFields(otaModel, checkResult);
        //转化退改签描述
        convertOtaResignDescs(otaModel, checkResult);
        //转化航班信息与儿童票说明
        convertOtaModelHeaderInformation(otaModel, checkResult);
        //转化去程与返程舱位信息
        convertPeriod(otaModel, checkResult);
        //转化去程与返程附加说明
        convertAppendDesc(otaModel, checkResult);
        return otaModel;
    }

    //转化基本数据
    private void fillBaseFields(BaseHeaderViewModel headerViewModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "fa83b5b224d79ca285a3e5004e735c0e", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "fa83b5b224d79ca285a3e5004e735c0e", new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // Both builders reach the shared fields only through this forwarder.
        convertBaseModel(headerViewModel, checkResult);
    }

    /**
     * Fills the fields common to both shapes in three separately patchable blocks: the type code,
     * the passenger prices and the adult fees. None of the patch branches returns, so the trailing
     * assignments from originPrice to filter always run, even when an earlier block was dispatched
     * to a patch.
     */
    private void convertBaseModel(BaseHeaderViewModel headerViewModel, CheckResult checkResult) {
        // Without a patch, type comes from the first test that holds. Transit product gives 7.
        // Go-back or transit gives 6 when link go-back, else 4. Member model gives 1, SLF info
        // present gives 2, and OTA info with a non-empty flagship image gives 3; otherwise 0.
        // Example: a result that is a member model and also has SLF info gets 1, because the
        // member test comes first.
        if (PatchProxy.isSupport(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "13466bcebf2ebdd7e6ed6624608e9757", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "13466bcebf2ebdd7e6ed6624608e9757", new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class);
        } else {
            //根据产品类型确定头部类型
            headerViewModel.type = checkResult.isTransitProduct() ? 7
                    : checkResult.isGoBackOrTransit() ? ((checkResult.isLinkGoBack())?6:4)
                    : checkResult.isMemberModel() ? 1
                    : checkResult.getSlfInfo() != null ? 2
                    : checkResult.getOtaInfo() != null && !TextUtils.isEmpty(checkResult.getOtaInfo().getFlagShipImage()) ? 3
                    : 0;
        }
        // A zero getEnablePreFisrtPrice reads the non-member price, or the totals for link
        // go-back; any other value reads the invalid OTA price, and without one the prices keep
        // their default 0. The non-member price must be present for its branch. On the link
        // go-back branch childSlfPrice is never assigned and keeps its default.
        if (PatchProxy.isSupport(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "6f89581f6b1c7e22400fe3851d77add5", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "6f89581f6b1c7e22400fe3851d77add5", new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class);
        } else if(checkResult.getEnablePreFisrtPrice()==0) {
            if(!checkResult.isLinkGoBack()) {
                headerViewModel.adultPrice = checkResult.getNotMemberOtaPrice().getAdultNoPackagePrice();
                headerViewModel.childPrice = checkResult.getNotMemberOtaPrice().getChildNoPackagePrice();
                headerViewModel.babyPrice = checkResult.getNotMemberOtaPrice().getBabyNoPackagePrice();
                headerViewModel.childSlfPrice = checkResult.getNotMemberOtaPrice().getChildSlfPrice();
            }else{
                // Link go-back reads the result's own getTotal getters rather than fields of an
                // OtaPrice object.
                headerViewModel.adultPrice = checkResult.getTotalAdultPriceWithoutPackage();
                headerViewModel.childPrice = checkResult.getTotalChildPriceWithoutPackage();
                headerViewModel.babyPrice = checkResult.getTotalBabyPriceWithoutPackage();
            }
        }else if(checkResult.getInvalidOtaPrice()!=null){
            // This branch reads the full prices (getAdultPrice and so on), not the no-package
            // prices used by the non-member branch.
            headerViewModel.adultPrice = checkResult.getInvalidOtaPrice().getAdultPrice();
            headerViewModel.childPrice = checkResult.getInvalidOtaPrice().getChildPrice();
            headerViewModel.childSlfPrice = checkResult.getInvalidOtaPrice().getChildSlfPrice();
            headerViewModel.babyPrice = checkResult.getInvalidOtaPrice().getBabyPrice();
        }
        // The fees use the same selection as the prices but sit in their own patchable block, so a
        // patch can replace one block without the other. Example: getEnablePreFisrtPrice of 0 on a
        // link go-back result takes the two fees from getTotalAdultAirportFee and
        // getTotalAdultAirportFuelTax.
        if (PatchProxy.isSupport(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "54b1bad1926236bed1f8f0243eea0900", 4611686018427387904L, new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{headerViewModel, checkResult}, this, patchRedirect, false, "54b1bad1926236bed1f8f0243eea0900", new Class[]{BaseHeaderViewModel.class, CheckResult.class}, void.class);
        } else if(checkResult.getEnablePreFisrtPrice()==0) {
            if(!checkResult.isLinkGoBack()) {
                headerViewModel.adultAirportFee = checkResult.getNotMemberOtaPrice().getAdultAirportFee();
                headerViewModel.adultFuelTax = checkResult.getNotMemberOtaPrice().getAdultFuelTax();
            }else{
                headerViewModel.adultAirportFee = checkResult.getTotalAdultAirportFee();
                headerViewModel.adultFuelTax = checkResult.getTotalAdultAirportFuelTax();
            }
        }else if(checkResult.getInvalidOtaPrice()!=null){
            headerViewModel.adultAirportFee = checkResult.getInvalidOtaPrice().getAdultAirportFee();
            headerViewModel.adultFuelTax = checkResult.getInvalidOtaPrice().getAdultFuelTax();
        }
        // These seven fields are copied unconditionally, and a null from the result is stored as
        // null.
        headerViewModel.originPrice = checkResult.getOriginPriceForDisplay();
        headerViewModel.importantReminder = checkResult.getImportantReminder();
        headerViewModel.canBuyChild = checkResult.isSupportChildTicket();
        headerViewModel.canBuyBaby = checkResult.isSupportBabyTicket();
        // The raw cast requires getProductTags to return an ArrayList or null; any other List type
        // throws ClassCastException here.
        headerViewModel.productTags = (ArrayList) checkResult.getProductTags();
        headerViewModel.issueTicketNotice = checkResult.getIssueTicketNotice();
        headerViewModel.filter = checkResult.getFilter();

    }

    //转化去程与返程附加说明
    private void convertAppendDesc(OtaHeaderViewModel otaModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "af23bc6b29f2bee8407ec61a345b7503", 4611686018427387904L, new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "af23bc6b29f2bee8407ec61a345b7503", new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // Order matters: when both are present, the forward OTA info's append text replaces the
        // one from the single OTA info. Example: OTA text X and forward text Y leave
        // outboundAppendDesc as Y. A missing backward info leaves returnAppendDesc unset.
        if (checkResult.getOtaInfo() != null) {
            otaModel.outboundAppendDesc = checkResult.getOtaInfo().getAppendDesc();
        }
        if(checkResult.getForwardOtaInfo() != null) {
            otaModel.outboundAppendDesc = checkResult.getForwardOtaInfo().getAppendDesc();
        }
        if(checkResult.getBackwardOtaInfo() != null) {
            otaModel.returnAppendDesc = checkResult.getBackwardOtaInfo().getAppendDesc();
        }
    }

    //转化退改签描述
    private void convertOtaResignDescs(OtaHeaderViewModel otaModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "38f17a638fba6a66350161b7ee6cc23c", 4611686018427387904L, new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "38f17a638fba6a66350161b7ee6cc23c", new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // For link go-back, each list joins forward and backward entries through mergeDescs. If
        // either leg's OtaInfo is null, none of the four fields is set. Both legs' getRrDesc must
        // be non-null, since their rule details are read directly.
        if (checkResult.isLinkGoBack()) {
            OtaInfo forwardOtaInfo = checkResult.getForwardOtaInfo();
            OtaInfo backwardOtaInfo = checkResult.getBackwardOtaInfo();
            if (forwardOtaInfo != null && backwardOtaInfo != null) {
                otaModel.rrDetail = mergeDescs(forwardOtaInfo.getRrDesc().getRrDetail(), backwardOtaInfo.getRrDesc().getRrDetail());
                otaModel.bcDesc = mergeDescs(forwardOtaInfo.getBcDesc(), backwardOtaInfo.getBcDesc());
                otaModel.buyDesc = mergeDescs(forwardOtaInfo.getBuyDesc(), backwardOtaInfo.getBuyDesc());
                // refundInfo comes from the forward leg only, and only when its text is non-empty;
                // otherwise the field keeps its default.
                if(backwardOtaInfo.getRrDesc() != null && !TextUtils.isEmpty(forwardOtaInfo.getRrDesc().getRefundInfo()) )
                    otaModel.refundInfo = forwardOtaInfo.getRrDesc().getRefundInfo();
            }
        } else {
            // The single-OTA case copies the four fields straight across, which requires a
            // non-null getRrDesc whenever OTA info exists.
            OtaInfo otaInfo = checkResult.getOtaInfo();
            if (otaInfo != null) {
                otaModel.rrDetail = otaInfo.getRrDesc().getRrDetail();
                otaModel.bcDesc = otaInfo.getBcDesc();
                otaModel.buyDesc = otaInfo.getBuyDesc();
                otaModel.refundInfo = otaInfo.getRrDesc().getRefundInfo();
            }
        }
    }

    //合并两个list
    private List<Desc> mergeDescs(List<Desc> forwardOtaInfoDesc, List<Desc> backwardOtaInfoDesc) {
        // Builds the forward entries, then a separator entry titled 分隔符, then the backward
        // entries. An empty side is padded with a placeholder whose content is the single line 暂无
        // and whose title is copied from the first entry of the other side.
        if (PatchProxy.isSupport(new Object[]{forwardOtaInfoDesc, backwardOtaInfoDesc}, this, patchRedirect, false, "a1bac892edb2bf118e37a09cbd11acdb", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{forwardOtaInfoDesc, backwardOtaInfoDesc}, this, patchRedirect, false, "a1bac892edb2bf118e37a09cbd11acdb", new Class[]{List.class, List.class}, List.class);
        }
        // The separator and placeholder are created on every call, so merged lists never share
        // them.
        Desc emptyDesc = new Desc();
        emptyDesc.setTitle("分隔符");
        Desc contentDesc = new Desc();
        contentDesc.setContent(Collections.singletonList("暂无"));

        List<Desc> desc = new ArrayList<>();
        // These flags record which side contributed entries and decide below whether to pad or
        // give up.
        boolean forwardEmpty = true;
        boolean backwardEmpty = true;

        //add forward descs to desc first
        if (!CollectionUtils2.isEmpty(forwardOtaInfoDesc)) {
            forwardEmpty = false;
            desc.addAll(forwardOtaInfoDesc);
        }
        //add a empty desc as separator
        desc.add(emptyDesc);
        //add backward descs to desc
        if (!CollectionUtils2.isEmpty(backwardOtaInfoDesc)) {
            backwardEmpty = false;
            desc.addAll(backwardOtaInfoDesc);
        }
        //fill the empty side with a placeholder desc
        if (backwardEmpty && forwardEmpty) {
            // With both sides empty the result is null, not a list holding only the separator.
            return null;
        }
        // Example: forward [A, B] with an empty backward gives [A, B, separator, placeholder
        // titled like A]. An empty forward with backward [C] gives [placeholder titled like C,
        // separator, C]. Both non-empty gives [A, B, separator, C] with no placeholder.
        if (!forwardEmpty && backwardEmpty) {
            contentDesc.setTitle(forwardOtaInfoDesc.get(0).getTitle());
            desc.add(contentDesc);
        } else if (forwardEmpty) {
            contentDesc.setTitle(backwardOtaInfoDesc.get(0).getTitle());
            // Index 0 puts the placeholder ahead of the separator, so the forward side always
            // precedes the separator and the backward side always follows it.
            desc.add(0, contentDesc);
        }

        return desc;
    }


    //转化去程与返程舱位信息
    private void convertPeriod(OtaHeaderViewModel otaModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "24e0e48431f957a4560e499599cb8165", 4611686018427387904L, new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "24e0e48431f957a4560e499599cb8165", new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // Each leg's seat space goes to its own field. A missing flight info or leg leaves that
        // field unset.
        if (checkResult.getFlightInfo() != null && checkResult.getFlightInfo().getForward() != null) {
            otaModel.outboundDate = checkResult.getFlightInfo().getForward().getSeatSpace();
        }
        if (checkResult.getFlightInfo() != null && checkResult.getFlightInfo().getBackward() != null) {
            otaModel.returnDate = checkResult.getFlightInfo().getBackward().getSeatSpace();
        }
    }

    //转化航班信息与儿童票说明
    private void convertOtaModelHeaderInformation(OtaHeaderViewModel otaModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "59661a88f4a6f1ca4ee27910c138a31e", 4611686018427387904L, new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{otaModel, checkResult}, this, patchRedirect, false, "59661a88f4a6f1ca4ee27910c138a31e", new Class[]{OtaHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // The header date comes from the outbound leg only; with no outbound leg, date stays unset
        // even when a return leg exists.
        if (checkResult.getFlightInfo() != null) {
            otaModel.outboundFlight = checkResult.getFlightInfo().getForward();
            otaModel.returnFlight = checkResult.getFlightInfo().getBackward();
            if (otaModel.outboundFlight != null) {
                otaModel.date = otaModel.outboundFlight.getDate();
            }
        }

        // childTicketDesc is written only for non-empty text, so an empty string from the result
        // leaves the default.
        if (checkResult.getPriceArray() != null && !TextUtils.isEmpty(checkResult.getPriceArray().getChildTicketDesc())) {
            otaModel.childTicketDesc = checkResult.getPriceArray().getChildTicketDesc();
        }
    }

    //转化 Flight CheckResult数据
    private void convertBasicFlightInfo(FlightHeaderViewModel flightModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "a261e245429b244bdebffc7c7c7f959f", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "a261e245429b244bdebffc7c7c7f959f", new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // flightInfo and slfInfo are copied even when null; date is read only when flight info
        // exists.
        flightModel.flightInfo = checkResult.getFlightInfo();
        flightModel.slfInfo = checkResult.getSlfInfo();
        if (flightModel.flightInfo != null) {
            flightModel.date = flightModel.flightInfo.getDate();
        }
        // Both fields are set only when OTA info exists, and reading the refund text requires a
        // non-null getRrDesc.
        if (checkResult.getOtaInfo() != null) {
            flightModel.importantReminder = checkResult.getImportantReminder();
            flightModel.refundInfo = checkResult.getOtaInfo().getRrDesc().getRefundInfo();
        }
    }


    //转化 departureDate
    private void convertDepartureDate(FlightHeaderViewModel flightModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "be8a908f3a0ed8eed03847b8aef6c6ff", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "be8a908f3a0ed8eed03847b8aef6c6ff", new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class);
        } else if (checkResult.getSlfInfo() != null) {
            // SLF seat space takes precedence and flight-level seat space is the fallback; with
            // neither, departureDate stays unset.
            flightModel.departureDate = checkResult.getSlfInfo().getSeatspace();
        } else if (checkResult.getFlightInfo() != null) {
            flightModel.departureDate = checkResult.getFlightInfo().getSeatSpace();
        }
    }

    //转化 outboundAppendDesc
    private void convertOutboundAppendDesc(FlightHeaderViewModel flightModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "a7079ffb5f6fab2cdf998b56065a5cac", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "a7079ffb5f6fab2cdf998b56065a5cac", new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class);
        } else if (checkResult.getOtaInfo() != null) {
            // Only the single OTA info is used here, with no forward-leg override as in the OTA
            // shape.
            flightModel.outboundAppendDesc = checkResult.getOtaInfo().getAppendDesc();
        }
    }

    //转化 OTA 名称与旗舰店图片
    private void convertSectionAndTitle(FlightHeaderViewModel flightModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "3bf27248fa8e04349e25cba07a5261eb", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "3bf27248fa8e04349e25cba07a5261eb", new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class);
        } else if (checkResult.getOtaInfo() != null) {
            // Stores the OTA name in arrivalDate and the flagship image in title; without OTA info
            // both stay unset.
            flightModel.arrivalDate = checkResult.getOtaInfo().getName();
            flightModel.title = checkResult.getOtaInfo().getFlagShipImage();
        }
    }

    //转化 价格与会员退改签信息
    private void convertPriceFields(FlightHeaderViewModel flightModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "5c215b814be2614cfab06e4d4d8587b7", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "5c215b814be2614cfab06e4d4d8587b7", new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // Both are read once up front; each may be null and is checked before use.
        OtaPrice memberOta = checkResult.getMemberOtaPrice();
        MemberInfo memberinfo = checkResult.getMemberInfo();

        // Member price wins over the invalid price. With neither present, totalPrice,
        // memberAirportFee and memberFuelTax stay unset.
        if (memberOta != null) {
            // Example: with a member adult no-package price of 800 and an invalid one of 900,
            // totalPrice becomes 800.
            flightModel.totalPrice = memberOta.getAdultNoPackagePrice();
            flightModel.memberAirportFee = memberOta.getAdultAirportFee();
            flightModel.memberFuelTax = memberOta.getAdultFuelTax();
        }else if(checkResult.getInvalidOtaPrice()!=null){
            flightModel.totalPrice = checkResult.getInvalidOtaPrice().getAdultNoPackagePrice();
            flightModel.memberAirportFee = checkResult.getInvalidOtaPrice().getAdultAirportFee();
            flightModel.memberFuelTax = checkResult.getInvalidOtaPrice().getAdultFuelTax();
        }

        // Member rule details go to outboundDescs, its bc descriptions to returnDescs and its
        // append text to returnAppendDesc.
        if (memberinfo != null) {
            if (memberinfo.getRrDesc() != null) {
                flightModel.outboundDescs = memberinfo.getRrDesc().getRrDetail();
                flightModel.refundInfo = memberinfo.getRrDesc().getRefundInfo();
            }
            // These two are copied whenever member info exists, even when it has no rule
            // description.
            flightModel.returnDescs = memberinfo.getBcDesc();
            flightModel.returnAppendDesc = memberinfo.getAppendDesc();
        }

    }

    //转化 退改签描述
    private void convertResignDescs(FlightHeaderViewModel flightModel, CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "57d5830a45c5acd913a1f4ce45489f6f", 4611686018427387904L, new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightModel, checkResult}, this, patchRedirect, false, "57d5830a45c5acd913a1f4ce45489f6f", new Class[]{FlightHeaderViewModel.class, CheckResult.class}, void.class);
            return;
        }
        // Copies the OTA rule lists directly, without merging; without OTA info all three stay
        // unset, and with it getRrDesc must be non-null.
        OtaInfo otaInfo = checkResult.getOtaInfo();
        if (otaInfo != null) {
            flightModel.rrDetail = otaInfo.getRrDesc().getRrDetail();
            flightModel.bcDesc = otaInfo.getBcDesc();
            flightModel.buyDesc = otaInfo.getBuyDesc();
        }
    }

}
