/*
 * Drives the contact section of the flight order form: it binds the MemberBlock view model to the
 * shared whiteboard, then fills it either from the first price-check result or, when the initial
 * check is skipped, from an empty non-member model, with any contact cached in PassengerCache laid
 * over either one. Whiteboard events (login, passenger phone, chosen common contact, member mode
 * and register changes, second check) then edit that view model and call notifyChanged. Changes
 * from the view come back through onStateChanged, which branches on updateType to publish events,
 * save the contact or finish the submit callback. After a successful second check the contact is
 * flushed from the cache and copied into the FlightOrderBuilder singleton. The view must exist
 * before onBind runs, and the constructor creates it.
 */
package com.meituan.android.flight.business.submitorder.contact;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderCallback;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.CheckResultConverter;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.ContactBlockData;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.ContactState;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.MemberNewState;
import com.meituan.android.flight.business.submitorder.contact.viewmodel.MemberOldState;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.model.FlightOrderBuilder;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Description: 联系人信息填写
 */
public final class ContactBlock extends RipperBlock<MemberBlock> {
    /**
     * Redirect hook read by the PatchProxy.isSupport guards in this class's own methods; when it
     * offers a replacement, PatchProxy.accessDispatch runs instead and the code below that guard
     * is skipped. Each anonymous listener has its own field of this name.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Optional; read only for updateType 4 in onStateChanged, where a null value means that update
     * is ignored.
     */
    private SubmitOrderCallback submitOrderCallback;
    /**
     * When true, onBind does not wait for FIRST_CHECK_RESULT_EVENT and builds a non-member model
     * at once, and LOGIN_SUCCESS also triggers a reset.
     */
    private boolean skipInitialCheck = false;

    /**
     * Used by the listeners in onBind to run the private updateTips after they change the view
     * model's state.
     */
    public static void refreshTips(ContactBlock contactBlock) {
        contactBlock.updateTips();
    }

    /**
     * Copies the current contact into FlightOrderBuilder.getInstance().contact: a ContactState
     * yields the typed name and phone from getContactInfo, and any other state, whether new or old
     * member, yields memberName and memberMobile from getMember. Called only after a successful
     * second check.
     */
    public static void logContactInfo(ContactBlock contactBlock) {
        if (PatchProxy.isSupport(new Object[0], contactBlock, quickRedirect, false, "148a1693009957103a51dd1aee9cd47f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], contactBlock, quickRedirect, false, "148a1693009957103a51dd1aee9cd47f", new Class[0], Void.TYPE);
            return;
        }
        // Built anew on each call and fully replaces whatever contact the builder held before.
        ContactInfo info = new ContactInfo();
        if (contactBlock.blockView.getViewModel().contactState instanceof ContactState) {
//            联系人输入
            info.setName(contactBlock.blockView.getViewModel().getContactInfo().getName());
            info.setPhoneNum(contactBlock.blockView.getViewModel().getContactInfo().getPhoneNum());
        } else {
//            会员
            info.setName(contactBlock.blockView.getViewModel().getMember().memberName);
            info.setPhoneNum(contactBlock.blockView.getViewModel().getMember().memberMobile);
        }
        FlightOrderBuilder.getInstance().contact = info;
    }

    /**
     * Lets the LOGIN_SUCCESS listener read the private flag.
     */
    public static boolean isSkipInitialCheck(ContactBlock contactBlock) {
        return contactBlock.skipInitialCheck;
    }

    /**
     * Lets the LOGIN_SUCCESS listener rebuild the model through the private resetContactState.
     */
    public static void triggerReset(ContactBlock contactBlock) {
        contactBlock.resetContactState();
    }

    /**
     * Creates the MemberBlock view before anything else touches blockView and links it back
     * through hostBlock; childFragmentManager is passed only to that view.
     */
    public ContactBlock(Context context, FragmentManager childFragmentManager, boolean skipInitialCheck, SubmitOrderCallback submitOrderCallback) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, childFragmentManager, new Byte(skipInitialCheck ? (byte) 1 : (byte) 0), submitOrderCallback}, this, quickRedirect, false, "db70c99f8ce3006de0c4807f149db358", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, Boolean.TYPE, SubmitOrderCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, childFragmentManager, new Byte(skipInitialCheck ? (byte) 1 : (byte) 0), submitOrderCallback}, this, quickRedirect, false, "db70c99f8ce3006de0c4807f149db358", new Class[]{Context.class, FragmentManager.class, Boolean.TYPE, SubmitOrderCallback.class}, Void.TYPE);
            return;
        }
        this.skipInitialCheck = false;
        blockView = new MemberBlock(context, childFragmentManager);
        blockView.hostBlock = this;
        this.skipInitialCheck = skipInitialCheck;
        this.submitOrderCallback = submitOrderCallback;
    }

    /**
     * Runs when the block is attached. The view model is bound to the whiteboard first, because
     * every listener below reads or writes that model; then the block either waits for the first
     * check or resets at once, and finally subscribes its event listeners.
     */
    @Override
    public final void onBind(final com.meituan.android.hplus.ripper.block.Block block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, quickRedirect, false, "680aa57b7f733d06cb77cd4fe85a4a50", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, quickRedirect, false, "680aa57b7f733d06cb77cd4fe85a4a50", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        super.onBind(block);
//        block 中的 state 绑定到 biz 中
        blockView.getViewModel().bindModel(getWhiteBoard());
        // Default mode: nothing is shown until the first check result arrives.
        if (!skipInitialCheck) {
            subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new Action1<CheckResult>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(CheckResult checkResult) {
                    if (PatchProxy.isSupport(new Object[]{checkResult}, this, quickRedirect, false, "df31054048f317616ea6a9ee923343b1", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{checkResult}, this, quickRedirect, false, "df31054048f317616ea6a9ee923343b1", new Class[]{CheckResult.class}, Void.TYPE);
                        return;
                    }
                    // A failed result is ignored, leaving the model as it was. On success convert
                    // turns the result into ContactBlockData, and a cached contact replaces its
                    // contactInfo so earlier input survives.
                    if (checkResult.isSuccess()) {
                        ContactBlockData wrapperModel = (ContactBlockData) convert(checkResult, ContactBlockData.class);
                        ContactInfo contactInfo = PassengerCache.loadContact(context);
                        if (contactInfo != null) {
                            wrapperModel.contactInfo = contactInfo;
                        }
                        blockView.getViewModel().setData(wrapperModel);
                        // Tips are computed after setData because updateTips reads the new
                        // contactState, and before notifyChanged so the redraw includes them.
                        refreshTips(ContactBlock.this);
                        blockView.getViewModel().notifyChanged(65535);
                    }
                }
            });
        } else {
            resetContactState();
        }

        subscribe("NEW_USER_NAME_PASSED_EVENT", String.class, new Action1<String>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(String user) {
                if (PatchProxy.isSupport(new Object[]{user}, this, quickRedirect, false, "34414aca47cff8d0d50dbb31eefdbf66", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{user}, this, quickRedirect, false, "34414aca47cff8d0d50dbb31eefdbf66", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Prefills the name only while it is still empty, so a name the user already typed
                // is never overwritten.
                if (TextUtils.isEmpty(blockView.getViewModel().contactState.getName())) {
                    blockView.getViewModel().contactState.setName(user);
                    blockView.getViewModel().notifyChanged(65535);
                }
            }
        });

        subscribe("SECOND_CHECK_SUCCESS_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, quickRedirect, false, "dbaef8707695bfce6db560cd6a3c3bdc", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, quickRedirect, false, "dbaef8707695bfce6db560cd6a3c3bdc", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // A false value does nothing; on true the cached contact is flushed and then
                // copied into the order builder.
                if (aBoolean) {
                    PassengerCache.flushContact(ContactBlock.this.context);
                    ContactBlock.logContactInfo(ContactBlock.this);
                }
            }
        });

        subscribe("LOGIN_SUCCESS", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Boolean t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, quickRedirect, false, "6340dfd13b171d9fe0e998513a874e28", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, quickRedirect, false, "6340dfd13b171d9fe0e998513a874e28", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // On a successful login the typed name and phone are cleared. This listener calls
                // notifyChanged only through resetContactState in skip mode, and that reset
                // reloads any cached contact after the clearing.
                if (t) {
                    blockView.getViewModel().contactState.setName("");
                    blockView.getViewModel().contactState.setTel("");
                }
                if (isSkipInitialCheck(ContactBlock.this)) {
                    triggerReset(ContactBlock.this);
                }
            }
        });
        subscribe("MEMBER_MODE_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, quickRedirect, false, "4cf7f5af6ca19696e902f4d5495fef75", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, quickRedirect, false, "4cf7f5af6ca19696e902f4d5495fef75", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // updateState must run before refreshTips, which reads the resulting contactState.
                // This block itself publishes this key from onStateChanged for updateType 2.
                blockView.getViewModel().updateState();
                refreshTips(ContactBlock.this);
                blockView.getViewModel().notifyChanged(65535);
            }
        });

        subscribe("MEMBER_REGISTER_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, quickRedirect, false, "0a622e43ac4047fe2df5bb6f53c62d55", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, quickRedirect, false, "0a622e43ac4047fe2df5bb6f53c62d55", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // Same refresh as for member mode; the published value is not read. This block
                // publishes this key with true for updateType 3.
                blockView.getViewModel().updateState();
                refreshTips(ContactBlock.this);
                blockView.getViewModel().notifyChanged(65535);
            }
        });

        subscribe("PASSENGER_CONTACT_CHANGED_EVENT", String.class, new Action1<String>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void call(String phoneNum) {
                        if (PatchProxy.isSupport(new Object[]{phoneNum}, this, quickRedirect, false, "c08ea1e6c1a6006d5a53186a0fae2d38", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{phoneNum}, this, quickRedirect, false, "c08ea1e6c1a6006d5a53186a0fae2d38", new Class[]{String.class}, Void.TYPE);
                            return;
                        }

                        // Only an empty phone field is filled from the passenger phone.
                        // saveContact runs before setTel, with the contact info as it stands at
                        // that moment.
                        if (TextUtils.isEmpty(blockView.getViewModel().contactState.getTel())) {
                            PassengerCache.saveContact(ContactBlock.this.context, blockView.getViewModel().getContactInfo());
                            blockView.getViewModel().contactState.setTel(phoneNum);
                            blockView.getViewModel().notifyChanged(65535);
                        }
                    }
                }
        );

        subscribe("COMMON_CONTACT_SELECTED_OK", ContactInfo.class, new Action1<ContactInfo>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(ContactInfo contactInfo) {
                if (PatchProxy.isSupport(new Object[]{contactInfo}, this, quickRedirect, false, "49b32dbc61c20c7e10803d7c94675803", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contactInfo}, this, quickRedirect, false, "49b32dbc61c20c7e10803d7c94675803", new Class[]{ContactInfo.class}, Void.TYPE);
                    return;
                }
                // A chosen common contact overwrites both fields, even if they were filled, and is
                // cached as given.
                blockView.getViewModel().contactState.setName(contactInfo.getName());
                blockView.getViewModel().contactState.setTel(contactInfo.getPhoneNum());
                PassengerCache.saveContact(ContactBlock.this.context, contactInfo);
                blockView.getViewModel().notifyChanged(65535);
            }
        });
    }

    /**
     * Builds an empty ContactBlockData, fills contactInfo from the cache when one exists, and
     * shows it with fresh tips. It replaces the first check result in skip mode and runs again
     * after login there.
     */
    private void resetContactState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d611048424977761260661b986acfb0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d611048424977761260661b986acfb0f", new Class[0], Void.TYPE);
            return;
        }
        ContactBlockData wrapperModel = new ContactBlockData();
        // Forces the non-member path, whatever the user's member status.
        wrapperModel.memberModel = false;
        ContactInfo contactInfo = PassengerCache.loadContact(context);
        if (contactInfo != null) {
            wrapperModel.contactInfo = contactInfo;
        }
        blockView.getViewModel().setData(wrapperModel);
        updateTips();
        blockView.getViewModel().notifyChanged(65535);
    }

    /**
     * Supplies a CheckResultConverter as this block's converter.
     */
    public final RipperConverter createConverter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "34e3bbf86862f41e22d592a3eb2c9ae2", 4611686018427387904L, new Class[0], RipperConverter.class)) {
            return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "34e3bbf86862f41e22d592a3eb2c9ae2", new Class[0], RipperConverter.class);
        }
        return new CheckResultConverter();
    }

    /**
     * Called when the view model reports a change; branches on its updateType from 1 to 5, and any
     * other value does nothing beyond the super call. Only types 2 and 5 use state.
     */
    @Override
    public final void onStateChanged(Object state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, quickRedirect, false, "76f3d90b08e5c508f63b75d55df688e3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, quickRedirect, false, "76f3d90b08e5c508f63b75d55df688e3", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onStateChanged(state);
//        按 actionType 分发状态变化
        if (((RipperBlockState) blockView.getViewModel()).updateType == 1) {
            // Each branch has its own redirect guard. When it fires, only the redirect runs and
            // that branch's body is skipped, but the method still ends normally.
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "deb251e33afeaca463fcc31395af664a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "deb251e33afeaca463fcc31395af664a", new Class[0], Void.TYPE);
            } else {
                // Type 1 is an edit: log it when a log record exists, announce the new member or
                // the contact, and cache the contact. A MemberOldState publishes neither event,
                // but its contact is still saved.
                if (blockView.getLogRecord() != null) {
                    blockView.getLogRecord().logViewInfo(blockView.getViewModel());
                }

                if (blockView.getViewModel().contactState instanceof MemberNewState) {
                    publish("MEMBER_CHANGED_EVENT", blockView.getViewModel().getMember());
                } else if (blockView.getViewModel().contactState instanceof ContactState) {
                    publish("CONTACT_CHANGED_EVENT", blockView.getViewModel().getContactInfo());
                }
                PassengerCache.saveContact(context, blockView.getViewModel().getContactInfo());
            }
        } else if (((RipperBlockState) blockView.getViewModel()).updateType == 2) {
            // Type 2 unboxes state, so a null or non-Boolean state throws here. The published
            // value is inverted: checked true publishes false, which this block's own
            // MEMBER_MODE_CHANGED_EVENT listener then handles.
            boolean checked = ((Boolean) state).booleanValue();
            if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "71c468425acace453a54285cb49d61d2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "71c468425acace453a54285cb49d61d2", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                publish("MEMBER_MODE_CHANGED_EVENT", !checked);
            }
        } else if (((RipperBlockState) blockView.getViewModel()).updateType == 3) {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "035571667a3c2cf0d1a9411ad00e161f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "035571667a3c2cf0d1a9411ad00e161f", new Class[0], Void.TYPE);
            } else {
                // Type 3 always publishes true, which the MEMBER_REGISTER_CHANGED_EVENT listener
                // in onBind handles without reading the value.
                publish("MEMBER_REGISTER_CHANGED_EVENT", true);
            }
        } else if (((RipperBlockState) blockView.getViewModel()).updateType == 4) {
            // Type 4 ends the submit flow through the callback; with no callback it does nothing.
            if (submitOrderCallback != null) {
                submitOrderCallback.onFinish();
            }
        } else if (((RipperBlockState) blockView.getViewModel()).updateType == 5) {
            // Type 5 passes state through unchanged; this block has no listener for that key.
            publish("CONTACT_VERIFY_EVENT", state);
        }
    }

    /**
     * Sets the tip text kept in lastTel and the ready flag from the current contactState. New
     * members get the new-member tip and ready true. Old members get the old-member tip and ready
     * is left unchanged. An editable ContactState gets ready false and lastTel is left untouched.
     * A non-editable ContactState, or any other state, changes nothing.
     */
    private void updateTips() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1192769c798471cd2dcf1392d70adba6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1192769c798471cd2dcf1392d70adba6", new Class[0], Void.TYPE);
            return;
        }
        if (blockView.getViewModel().contactState instanceof MemberNewState) {
            blockView.getViewModel().lastTel = context.getResources().getString(R.string.trip_flight_donghang_member_tips);
            blockView.getViewModel().ready = true;
        } else if (blockView.getViewModel().contactState instanceof MemberOldState) {
            blockView.getViewModel().lastTel = context.getResources().getString(R.string.trip_flight_donghang_old_member_tips);
        } else if (blockView.getViewModel().contactState instanceof ContactState) {
            if (((ContactState) blockView.getViewModel().contactState).isCanChange()) {
                blockView.getViewModel().ready = false;
            }
        }
    }
}
