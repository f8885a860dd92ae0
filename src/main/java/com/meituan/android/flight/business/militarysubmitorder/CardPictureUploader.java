/*
 * Loads a chosen card picture through Picasso, uploads it as a JPEG, and reports the outcome to an
 * UploadListener. A BitmapTarget is created per load and registers itself on the uploader.
 * Picasso's success or failure callback then routes into the static uploadPicture with either the
 * bitmap or null. A null bitmap ends at once with a failure result. A real bitmap is first handed
 * to onBitmapReady, then compressed and posted on an IO thread, and the server's answer or the
 * error comes back on the main thread through onUploadResult. Show state 1 marks a successful
 * upload and 3 marks every failure path.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CardPictureUploader {
    /**
     * Robust patch hook that is checked by every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    public Picasso picasso;
    private Context context;
    private Map<String, String> requestParams;

    public CardPictureUploader(Context context, Map<String, String> requestParams, UploadListener listener) {
        // If a Robust patch is installed for this constructor, PatchProxy runs it instead and the
        // fields below are never assigned; every method here opens with the same kind of guard.
        if (PatchProxy.isSupport(new Object[]{context, requestParams, listener}, this, patchRedirect, false, "4888c997ff8ed8da23b7f5cad7d54ed4", 6917529027641081856L, new Class[]{Context.class, Map.class, UploadListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, requestParams, listener}, this, patchRedirect, false, "4888c997ff8ed8da23b7f5cad7d54ed4", new Class[]{Context.class, Map.class, UploadListener.class}, void.class);
            return;
        }
        this.context = context;
        this.picasso = Picasso.with(context);
        this.requestParams = requestParams;
        this.listener = listener;
    }

    /**
     * May be null; when it is, a failed load reports to no one, and a loaded bitmap is neither
     * reported nor uploaded, because the whole upload sits inside the listener check.
     */
    private UploadListener listener;
    /** The picture being loaded: Picasso holds its target only weakly, so the uploader keeps it. */
    private BitmapTarget loadingTarget;

    public interface UploadListener {
        void onBitmapReady(View view, Bitmap bitmap);

        void onUploadResult(View view, MilitaryCardPictureInfo info);
    }

    /**
     * Picasso target that binds one load to the view it belongs to and to the card page type that
     * is echoed back in the result.
     */
    public static final class BitmapTarget implements Target {
        public static ChangeQuickRedirect patchRedirect;
        private View view;
        private CardPictureUploader uploader;
        private String cardPageType;
        public BitmapTarget(View view, String cardPageType, CardPictureUploader uploader) {
            if (PatchProxy.isSupport(new Object[]{view, cardPageType, uploader}, this, patchRedirect, false, "cdcf84d8c0cfa9769417b4ac5b0de708", 6917529027641081856L, new Class[]{View.class, String.class, CardPictureUploader.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{view, cardPageType, uploader}, this, patchRedirect, false, "cdcf84d8c0cfa9769417b4ac5b0de708", new Class[]{View.class, String.class, CardPictureUploader.class}, void.class);
                return;
            }
            this.uploader = uploader;
            this.view = view;
            this.cardPageType = cardPageType;
            // Each new target overwrites the uploader's reference, so only the most recent load is
            // held strongly, and an older one may be collected before it calls back.
            uploader.loadingTarget = this;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (PatchProxy.isSupport(new Object[]{bitmap, from}, this, patchRedirect, false, "9104a797d566f269d44eecf0234aebb1", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{bitmap, from}, this, patchRedirect, false, "9104a797d566f269d44eecf0234aebb1", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, void.class);
                return;
            }
            // Success path: the decoded bitmap goes on to compression and upload.
            uploadPicture(uploader, bitmap, view, cardPageType);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if (PatchProxy.isSupport(new Object[]{errorDrawable}, this, patchRedirect, false, "1c75036b21087d37e9c6395c8e6eb1cf", 4611686018427387904L, new Class[]{Drawable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{errorDrawable}, this, patchRedirect, false, "1c75036b21087d37e9c6395c8e6eb1cf", new Class[]{Drawable.class}, void.class);
                return;
            }
            // Passing null makes uploadPicture take its load-failure branch, so a failed decode
            // never reaches the network.
            uploadPicture(uploader, null, view, cardPageType);
        }

        /**
         * Nothing to show while loading; the listener hears only the final bitmap or the failure.
         */
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }

    /**
     * Static, so the uploader is passed in explicitly; it supplies the context for toasts and
     * HTTP, the request params and the listener.
     */
    public static void uploadPicture(CardPictureUploader uploader, Bitmap bitmap, View view, String cardPageType) {
        if (PatchProxy.isSupport(new Object[]{bitmap, view, cardPageType}, uploader, patchRedirect, false, "aab264dcd146427e154ec47b2aaf69a1", 4611686018427387904L, new Class[]{Bitmap.class, View.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, view, cardPageType}, uploader, patchRedirect, false, "aab264dcd146427e154ec47b2aaf69a1", new Class[]{Bitmap.class, View.class, String.class}, void.class);
            return;
        }
        // Local result used only for failures that happen before the server answers; its image URL
        // stays empty, and a server reply replaces it with the server's own object.
        final MilitaryCardPictureInfo pictureInfo = new MilitaryCardPictureInfo();
        pictureInfo.setCardPageType(cardPageType);
        pictureInfo.setImageUrl("");
        // Load failed: the user gets a toast, and the listener gets state 3 synchronously, with no
        // request made.
        if (bitmap == null) {
            ToastUtils.showToast(uploader.context, "图片加载失败，请重新选择");
            pictureInfo.setPicShowState(3);
            if (uploader.listener != null) {
                uploader.listener.onUploadResult(view, pictureInfo);
            }
        } else {
            // onBitmapReady fires before compression, so the view can show the picture while the
            // upload is still in flight.
            if (uploader.listener != null) {
                uploader.listener.onBitmapReady(view, bitmap);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encodes the full bitmap as JPEG at quality 75 into memory, so the whole image
                // is held as one byte array before sending.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                // Sent as multipart form field "picture" with file name "image.jpg"; the server
                // reads the field name, and the accompanying form values come from requestParams.
                MultipartBody.Part file = MultipartBody.Part.createFormData("picture", "image.jpg", RequestBodyBuilder.build(baos.toByteArray(), "image/jpg"));
                // The network call runs on the IO scheduler, and both callbacks run on the Android
                // main thread, so they can show toasts and touch the view.
                FlightRetrofit.getInstance(uploader.context)
                        .militaryPictureUpload(uploader.requestParams, file)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<MilitaryCardPictureInfo>() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void call(MilitaryCardPictureInfo pictureInfoResult) {
                                if (PatchProxy.isSupport(new Object[]{pictureInfoResult}, this, patchRedirect, false, "b584efa3bebeaa9172b34ca1db2e4257", 4611686018427387904L, new Class[]{MilitaryCardPictureInfo.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{pictureInfoResult}, this, patchRedirect, false, "b584efa3bebeaa9172b34ca1db2e4257", new Class[]{MilitaryCardPictureInfo.class}, void.class);
                                    return;
                                }
                                // Server-level success gives state 1. Otherwise state is 3 and the
                                // server's message is shown as a toast, even though the HTTP call
                                // itself worked.
                                if (pictureInfoResult.isSuccess()) {
                                    pictureInfoResult.setPicShowState(1);
                                } else {
                                    pictureInfoResult.setPicShowState(3);
                                    ToastUtils.showToast(uploader.context, pictureInfoResult.getMsg());
                                }
                                // The page type is written back onto the server's object so the
                                // listener can match the result to the card page it started from.
                                pictureInfoResult.setCardPageType(cardPageType);
                                if (uploader.listener != null) {
                                    uploader.listener.onUploadResult(view, pictureInfoResult);
                                }
                            }
                        }, new Action1<Throwable>() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "820f4f84aa9b3aa21e4446c2254f46cf", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "820f4f84aa9b3aa21e4446c2254f46cf", new Class[]{Throwable.class}, void.class);
                                    return;
                                }
                                // Transport or parse failure: a toast appears only when a readable
                                // message can be derived from the throwable.
                                String s = ErrorMessageUtils.getErrorMessage(throwable);
                                if (!TextUtils.isEmpty(s)) {
                                    ToastUtils.showToast(uploader.context, s);
                                }
                                // Reuses the local result from above, with empty URL and the
                                // original page type, now marked as failed.
                                pictureInfo.setPicShowState(3);
                                if (uploader.listener != null) {
                                    uploader.listener.onUploadResult(view, pictureInfo);
                                }
                            }
                        });
            }
        }
    }
}
