/*
 * Makes a BaseFragment the presenter half of an MVP pair, with the view half held in delegate.
 * onCreate builds delegate by reflection from getDelegateClass, and onCreateView lets it build its
 * views and returns its root view. onViewCreated calls setupViews, onCreateOptionsMenu inflates
 * the delegate's menu, and onDestroy clears the field. onCreateView, onViewCreated and
 * onCreateOptionsMenu read delegate without a null check, so they rely on onCreate having run
 * first. DataBinderFragment extends this class and creates its binder after this onViewCreated,
 * and each method defers to PatchProxy when patchRedirect supplies a replacement.
 */
package com.meituan.android.flight.base.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.base.mvp.View.MvpView;
import com.meituan.hotel.android.compat.template.base.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FragmentPresenter<T extends MvpView> extends BaseFragment {
    //change quicker patch
    public static ChangeQuickRedirect patchRedirect;

    /*
     * 作为View层的代理实现
     * */
    public T delegate;

    /**
     * With no replacement supplied through patchRedirect, the constructor does nothing beyond the
     * superclass's.
     */
    public FragmentPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3b980585228a559ec85030e5f805f89", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3b980585228a559ec85030e5f805f89", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "7ed94be755a00cf83109b5278aef687d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "7ed94be755a00cf83109b5278aef687d", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            try {
                // Reflection needs an accessible no-argument constructor. If it is missing or not
                // accessible, the checked exception is replaced by a RuntimeException carrying
                // only the message, so creation of the fragment fails.
                delegate = getDelegateClass().newInstance();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                throw new RuntimeException("create IDelegate error");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "cf184987ea5e1a16967eb2fdd85417d0", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "cf184987ea5e1a16967eb2fdd85417d0", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Only the delegate's root view is returned; whatever the superclass builds is
            // ignored.
            super.onCreateView(inflater, container, savedInstanceState);
            delegate.createView(inflater, container, savedInstanceState);
            return delegate.getRootView();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "0d8dc243fe0e56de879184027d2acfdf", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "0d8dc243fe0e56de879184027d2acfdf", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // setupViews runs after onCreateView has returned the delegate's root view, so the
            // delegate's views exist when it wires them.
            delegate.setupViews();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{menu, inflater}, this, patchRedirect, false, "123c7179e14b6119e552aa73f704e835", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, inflater}, this, patchRedirect, false, "123c7179e14b6119e552aa73f704e835", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
            // An options menu id of 0 means no menu, since 0 is never a valid resource id. For
            // example, a delegate returning 0 adds no items, while any other id is inflated into
            // menu after the superclass handler.
            if (delegate.getOptionsMenuId() != 0) {
                inflater.inflate(delegate.getOptionsMenuId(), menu);
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "a373a9dfb62be8b764ae72523c4c2c67", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "a373a9dfb62be8b764ae72523c4c2c67", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onViewStateRestored(savedInstanceState);
            // Only fills delegate when it is null, leaving the one from onCreate and its views
            // untouched.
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
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5ee1e12a8005a46f91e6877c5b405386", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5ee1e12a8005a46f91e6877c5b405386", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Released after super.onDestroy; only onCreate or onViewStateRestored assign a new
            // delegate.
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
