/*
 * Shows an ActiveBeen as a titled vertical list of offers and lets the user pick at most one.
 * setData stores the bean and hides the view when there is nothing to show. Otherwise it fills the
 * title and icon, then hands the items and the bean's selected id to a lazily created list
 * adapter. The adapter's bannerLayout field holds the chosen id; onClick toggles it, redraws the
 * list and reports the change to the OnActiveSelectedListener along with the bean's type. Set the
 * selectable flag before setData, because it is copied into the adapter only there.
 */
package com.meituan.android.flight.business.submitorder.voucher.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.performance.ManualNode;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.adapter.BaseRecyclerAdapter;
import com.meituan.android.flight.business.submitorder.voucher.FlightChooseSeatPresenter;
import com.meituan.android.flight.views.FlightRecyclerView;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * The view registers itself as the adapter's item click listener, so row taps arrive in onClick.
 */
public class ActiveView extends LinearLayout implements BaseRecyclerAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first setData that reaches the list and reused afterwards. onClick relies on
     * it existing, which holds because rows only appear once it has been set on the list.
     */
    private FlightChooseSeatPresenter adapter;

    private FlightRecyclerView activeListView;

    /**
     * Kept so onClick can report the group type; while it is null, the listener is not called.
     */
    private ActiveBeen activeBeen;

    private OnActiveSelectedListener selectedListener;

    private TextView titleView, titleIconView;

    /**
     * Copied into adapter.contentBlock on every list update; changing it later has no effect until
     * setData is called again.
     */
    public boolean selectable;

    public ActiveView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f5090f5a87cd112ea3ef703ce4748da7", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f5090f5a87cd112ea3ef703ce4748da7", new Class[]{Context.class}, void.class);
        } else {
            initView();
        }
    }

    public ActiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0dea651806790454de6e4287f1222415", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0dea651806790454de6e4287f1222415", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            initView();
        }
    }

    public ActiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4e5a808bf50376be51dc256cfc2fb368", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "4e5a808bf50376be51dc256cfc2fb368", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d13ebfddb8288421ca45e717e26b607", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d13ebfddb8288421ca45e717e26b607", new Class[0], void.class);
            return;
        }
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById lookups below find them.
        inflate(getContext(), R.layout.trip_flight_layout_active_layout, this);
        titleView = (TextView) findViewById(R.id.active_title);
        titleIconView = (TextView) findViewById(R.id.active_title_icon);
        activeListView = (FlightRecyclerView) findViewById(R.id.active_list);
        // setNestedScrollingEnabled is called only on Lollipop and later; older versions keep the
        // list's default scrolling behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activeListView.setNestedScrollingEnabled(false);
        }
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.trip_flight_white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        activeListView.setLayoutManager(layoutManager);
        // The decoration is inserted at index 0, ahead of any other decoration on the list.
        activeListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 12dp bottom gap under every row except the last. With three rows,
                // positions 0 and 1 get the gap and position 2 gets none, so no space trails below
                // the list.
                if (parent.getChildLayoutPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dp2px(ActiveView.this.getContext(), 12f);
                }
            }
        }, 0);
    }

    public void setData(ActiveBeen data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4fe0fd01e623ece3da6ac45bd73ea0af", 4611686018427387904L, new Class[]{ActiveBeen.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4fe0fd01e623ece3da6ac45bd73ea0af", new Class[]{ActiveBeen.class}, void.class);
            return;
        }
        this.activeBeen = data;
        // A null bean or an empty list hides the whole view. A non-empty list shows it
        // again.
        if (data == null || CollectionUtils.isEmpty(data.getActiveList())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        //set title
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d637a3dc176fa62644a5ffb4e75b8599", 4611686018427387904L, new Class[]{ActiveBeen.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d637a3dc176fa62644a5ffb4e75b8599", new Class[]{ActiveBeen.class}, void.class);
        } else {
            // An empty title leaves titleView with the text it already had, from the layout or an
            // earlier setData; the icon text is hidden instead when empty.
            if (!TextUtils.isEmpty(data.getActiveTitle())) {
                titleView.setText(data.getActiveTitle());
            }
            if (!TextUtils.isEmpty(data.getActiveTitleIcon())) {
                titleIconView.setText(data.getActiveTitleIcon());
                titleIconView.setVisibility(VISIBLE);
            } else {
                titleIconView.setVisibility(GONE);
            }
        }
        //set data
        setData(data.getActiveList(), data.getSelectedId());
    }

    /**
     * The first call builds the adapter, attaches a ManualNode to the list, and sets the adapter
     * and click listener. Every call refreshes the selectable flag, the selected id and the items,
     * so a later setData replaces both the rows and the selection.
     */
    private void setData(List<? extends ActiveBeen.ActiveItem> maps, String selectedId) {
        if (PatchProxy.isSupport(new Object[]{maps, selectedId}, this, changeQuickRedirect, false, "631db4f562052b9ad61503e2a8c0336c", 4611686018427387904L, new Class[]{List.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{maps, selectedId}, this, changeQuickRedirect, false, "631db4f562052b9ad61503e2a8c0336c", new Class[]{List.class, String.class}, void.class);
        } else {
            if (adapter == null) {
                adapter = new FlightChooseSeatPresenter(getContext(), maps);
                adapter.contentBlock = selectable;
                ManualNode manualNode = new ManualNode();
                manualNode.attach(activeListView);
                activeListView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }
            adapter.contentBlock = selectable;
            adapter.bannerLayout = selectedId;
            adapter.setData(maps);
        }
    }

    @Override
    public void onClick(View view, Object value, int position) {
        if (PatchProxy.isSupport(new Object[]{view, value, new Integer(position)}, this, changeQuickRedirect, false, "c24409a47a98e3e25499dc292d655405", 4611686018427387904L, new Class[]{View.class, Object.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, value, new Integer(position)}, this, changeQuickRedirect, false, "c24409a47a98e3e25499dc292d655405", new Class[]{View.class, Object.class, int.class}, void.class);
        } else {
            // Tapping the selected row clears the selection to an empty string; tapping any other
            // row makes it the only selection. Example: with "A" selected, tapping "A" gives ""
            // and tapping "B" gives "B".
            if (TextUtils.equals(adapter.getItem(position).getId(), adapter.bannerLayout)) {
                adapter.bannerLayout = "";
            } else {
                adapter.bannerLayout = adapter.getItem(position).getId();
            }
            // Rebinds every row, so both the previously selected row and the newly selected one
            // see the new id.
            adapter.notifyDataSetChanged();
            if (selectedListener != null && activeBeen != null) {
                // isSelected is true exactly when a row is now chosen. The "A" to "" case reports
                // false with item "A"; the "A" to "B" case reports true with item "B".
                selectedListener.onActiveSelected(adapter.getItem(position), activeBeen.getActiveType(), !TextUtils.isEmpty(adapter.bannerLayout));
            }
        }

    }

    public interface OnActiveSelectedListener {
        /**
         * Receives the tapped item, the bean's activeType, and whether that tapped item is now
         * selected.
         */
        void onActiveSelected(ActiveBeen.ActiveItem item, int activeType, boolean isSelected);
    }

    public void setOnActiveSelectedListener(OnActiveSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }
}
