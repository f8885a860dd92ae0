/*
 * Adds a data binder on top of FragmentPresenter. After the superclass has created and set up the
 * delegate's views in onViewCreated, the abstract createBinder is called and its result is stored
 * in binder. This class assigns binder nowhere else, so binder is null in any earlier lifecycle
 * call.
 */
package com.meituan.android.flight.base.mvp.databind;

import android.os.Bundle;
import android.view.View;

import com.meituan.android.flight.base.mvp.View.MvpView;
import com.meituan.android.flight.base.mvp.presenter.FragmentPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 带data bind功能的fragment
 */
public abstract class DataBinderFragment<T extends MvpView> extends FragmentPresenter<T> {
    //change quicker patch
    public static ChangeQuickRedirect patchRedirect2;

    /**
     * 数据绑定绑定器
     */
    protected DataBinder binder;

    public DataBinderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "89330652f55d9fcdc408a3e944d1e8a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "89330652f55d9fcdc408a3e944d1e8a2", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If PatchProxy.isSupport finds a replacement on patchRedirect2, accessDispatch runs it,
        // and neither super.onViewCreated nor createBinder runs here.
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect2, false, "049846cab5a34022c2431b8bc2f92759", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect2, false, "049846cab5a34022c2431b8bc2f92759", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Runs after super so that the delegate's setupViews has already finished when the
            // binder is created.
            binder = createBinder();
        }
    }

    /**
     * 绑定数据绑定器
     *
     * @return Binder
     */
    public abstract DataBinder createBinder();
}
