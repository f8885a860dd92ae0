/*
 * Makes a dialog fragment the presenter half of an MVP pair whose view half lives in delegate.
 * onCreate instantiates delegate by reflection from getDelegateClass, and onCreateView has it
 * build its views and returns its root. onViewCreated calls its setupViews and then the initViews
 * hook, and onDestroy drops it. onCreateView and onViewCreated dereference delegate without a null
 * check, so they depend on onCreate having succeeded first. Each overridden method runs its own
 * body only when PatchProxy reports no replacement through patchRedirect.
 */
package com.meituan.android.flight.base.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.base.mvp.View.MvpView;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class DialogPresenter<T extends MvpView> extends TrafficRxBaseDialogFragment {
    //change quicker patch
    public static ChangeQuickRedirect patchRedirect;

    /*
     * 作为View层的代理实现
     * */
    public T delegate;

    /**
     * Like every method here, the constructor first asks PatchProxy whether patchRedirect supplies
     * a replacement; with none it does nothing.
     */
    public DialogPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c2c994dd850a5ca7219fff505de5ef8a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c2c994dd850a5ca7219fff505de5ef8a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "3b5d905c756e33569f27102171f13dd4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "3b5d905c756e33569f27102171f13dd4", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            try {
                // newInstance needs an accessible no-argument constructor on the class from
                // getDelegateClass. Access or instantiation failures become a RuntimeException,
                // which aborts onCreate.
                delegate = getDelegateClass().newInstance();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                throw new RuntimeException("create IDelegate error");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ce3d9dd4467fa4d8930b93e62133910c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ce3d9dd4467fa4d8930b93e62133910c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The superclass's view is discarded and the dialog shows the root view the delegate
            // just created, so delegate must be non-null from onCreate.
            super.onCreateView(inflater, container, savedInstanceState);
            delegate.createView(inflater, container, savedInstanceState);
            return delegate.getRootView();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "5b979f10911fffbd3c826a545cd3168f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "5b979f10911fffbd3c826a545cd3168f", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            delegate.setupViews();
            // initViews runs after setupViews, so a subclass override can use the delegate's views
            // already prepared.
            initViews();
        }
    }

    /**
     * Empty hook for subclasses, called from onViewCreated after the delegate's setup.
     */
    public void initViews() {
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "dddd7ab06061ec5acfd55766b4ae8dd0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "dddd7ab06061ec5acfd55766b4ae8dd0", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onViewStateRestored(savedInstanceState);
            // Creates a delegate only when none exists; one made in onCreate is kept along with
            // its views.
            if (delegate == null) {
                try {
                    delegate = getDelegateClass().newInstance();
                } catch (IllegalAccessException | java.lang.InstantiationException e) {
                    throw new RuntimeException("create IDelegate error");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e0329ade977d63986a8f70bf75ed2974", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e0329ade977d63986a8f70bf75ed2974", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Cleared after super.onDestroy so the fragment stops referencing the view-layer
            // object and the views it built.
            delegate = null;
        }
    }

    /**
     * 获取IViewDelegate具体类
     *
     * @return 子类的class
     */
    public abstract Class<T> getDelegateClass();
}
