/*
 * Shows the detail of one OTA offer in a dialog and lets the user confirm it. onCreate reads the
 * offer and page data from the fragment arguments into an OtaDetailData holder. onViewCreated
 * hands that holder to a FlightChooseSeatPresenter delegate and starts loadData, which fetches the
 * full detail off the main thread and routes the reply to the $1 and $2 handlers. Those handlers
 * write the fetched detail back into the same holder and drive the delegate's load state (0
 * loading, 1 loaded, 2 failed). When the host activity implements OtaDetailListener, it is told of
 * failures and of the confirmed offer.
 */
package com.meituan.android.flight.business.ota.single.OtaDetailDesc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.mvp.presenter.DialogPresenter;
import com.meituan.android.flight.model.UserUtils;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlightOtaDescDialogABTest extends DialogPresenter<FlightChooseSeatPresenter> implements View.OnClickListener, FlightChooseSeatPresenter.OtaViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared holder for the offer, its fetched detail and the page data. storeDetail creates it
     * lazily, and both the delegate and onClick read it.
     */
    private OtaDetailData detailData;
    /**
     * Host activity as listener. It is set in onAttach only when the activity implements the
     * interface and cleared in onDetach, so it may be null at any call.
     */
    private OtaDetailListener callback;

    public FlightOtaDescDialogABTest() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c7feb05b22b8fb6a240aec4a2243b0c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c7feb05b22b8fb6a240aec4a2243b0c", new Class[0], Void.TYPE);
        }
    }

    public static OtaDetailListener getCallback(FlightOtaDescDialogABTest test) {
        return test.callback;
    }

    /**
     * Static accessor through which the $1 handler writes the fetched detail. The itemInfo
     * argument is not passed on: storeDetail gets null for it, which leaves the stored offer
     * unchanged and replaces only the detail.
     */
    public static void applyDetail(FlightOtaDescDialogABTest test, NewOtaListResult.OtaItemInfo itemInfo, NewOtaDetail detail) {
        test.storeDetail(null, detail);
    }

    @Override
    public final Class<FlightChooseSeatPresenter> getDelegateClass() {
        return FlightChooseSeatPresenter.class;
    }

    @Override
    public void onAttach(Activity activity) {
        if(PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f4375e4c7a1e3e280eeaeb3d041fac14", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f4375e4c7a1e3e280eeaeb3d041fac14", new Class[]{Activity.class}, Void.TYPE);
        } else {
            super.onAttach(activity);
            if (activity instanceof OtaDetailListener) {
                this.callback = (OtaDetailListener) activity;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9b6ecb049754eb905df1087c9337f331", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9b6ecb049754eb905df1087c9337f331", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments detailData stays null and loadData later dereferences it, so the
        // dialog must be created with both serialized entries.
        if (getArguments() != null) {
            // storeDetail runs first because it creates the holder that the next line writes
            // pageData into.
            storeDetail((NewOtaListResult.OtaItemInfo) getArguments().getSerializable("otaItemInfo"), null);
            detailData.pageData = (OtaDetailPageData) getArguments().getSerializable("otaDetailPageData");
        }
    }

    private void storeDetail(NewOtaListResult.OtaItemInfo itemInfo, NewOtaDetail detail) {
        if (PatchProxy.isSupport(new Object[]{itemInfo, detail}, this, changeQuickRedirect, false, "7fdbea22374d98f10944fce92fecf224", 4611686018427387904L, new Class[]{NewOtaListResult.OtaItemInfo.class, NewOtaDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemInfo, detail}, this, changeQuickRedirect, false, "7fdbea22374d98f10944fce92fecf224", new Class[]{NewOtaListResult.OtaItemInfo.class, NewOtaDetail.class}, Void.TYPE);
            return;
        }
        // Null arguments never clear a field. Each call fills only what it is given, so onCreate
        // can set the offer and the success handler can later add the detail without overwriting
        // it.
        if (detailData == null) {
            detailData = new OtaDetailData();
        }
        if (itemInfo != null) {
            detailData.itemInfo = itemInfo;
        }
        if (detail != null) {
            detailData.detail = detail;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "46405e42a5dd183f444a2586946d64fd", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "46405e42a5dd183f444a2586946d64fd", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (this.delegate == null) {
            this.delegate = new FlightChooseSeatPresenter();
        }
        // bindData gives the delegate the same holder that the success handler later fills, so the
        // delegate sees the fetched detail when onDataLoaded is called.
        this.delegate.bindData(this.detailData);
        loadData();
    }

    private void loadData() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "824438911013a0e06ee2e6e211f5fbf0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "824438911013a0e06ee2e6e211f5fbf0", new Class[0], Void.TYPE);
            return;
        }
        this.delegate.setLoadState(0);// loading
        // The request sends the page's price token and flight info id, the offer's price id and
        // the user id. It subscribes on the io scheduler and observes on the main thread, so both
        // handlers run on the UI thread. pageData and itemInfo must both be non-null here.
        FlightRetrofit.getService(getActivity()).getOtaDetail(this.detailData.pageData.priceToken, this.detailData.itemInfo.getPriceId(), UserUtils.getUserId(getContext()), "0", this.detailData.pageData.getFlightInfo().getFlightInfoId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.avoidStateLoss())
                .subscribe(new FlightOtaDescDialogABTest$1(this), new FlightOtaDescDialogABTest$2(this));
    }

    @Override
    public void onDetach() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a6e7c888679bbc535af96218baabc7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a6e7c888679bbc535af96218baabc7f", new Class[0], Void.TYPE);
        } else {
            super.onDetach();
            // Dropping the listener stops a detached dialog from calling back into its former
            // activity.
            this.callback = null;
        }
    }

    @Override
    public final void initViews() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e964157c9ca4c34cd62af0c72d5d235", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e964157c9ca4c34cd62af0c72d5d235", new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // The delegate receives this dialog together with the root, submit and close view ids, and
        // then keeps the dialog as its container layout.
        this.delegate.bindViews(this,
                R.id.rl_root,
                R.id.submit,
                R.id.close
        );
        this.delegate.containerLayout = this;
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "91bc1b124cea6eea606ba764da8a7a87", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "91bc1b124cea6eea606ba764da8a7a87", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tapping the backdrop, the close button, the header or the layout only closes the dialog.
        // For submit, the dialog is dismissed before the listener receives the stored offer, and
        // nothing is reported when no activity listener is attached.
        if (v.getId() == R.id.rl_root || v.getId() == R.id.close || v.getId() == R.id.normal_ota_detail_header || v.getId() == R.id.layout) {
            dismiss();
        } else if (v.getId() == R.id.submit) {
            dismiss();
            if (callback != null) {
                callback.onItemSelected(detailData.itemInfo);
            }
        }
    }

    @Override
    public final void onScrollClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bb3befd8a36e1d4b87e442726b911ae0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bb3befd8a36e1d4b87e442726b911ae0", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.ota_scroll) {
            dismiss();
        }
    }

    /**
     * Callback interface the host activity implements to learn of a failed detail load and of the
     * offer the user confirmed.
     */
    public interface OtaDetailListener {

        /**
         * 详情请求失败时回调，参数为接口返回码
         *
         * @param state
         */
        void onLoadStateChanged(int state);

        /**
         * 详情页确认后回到ota选项
         *
         * @param otaItemInfo
         */
        void onItemSelected(NewOtaListResult.OtaItemInfo otaItemInfo);
    }
}
