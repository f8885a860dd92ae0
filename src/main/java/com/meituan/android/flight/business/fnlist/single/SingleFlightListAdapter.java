/*
 * Adapts a list of OtaFlightInfo into a single-flight list that mixes six kinds of rows:
 * promotions, ordinary flights, preferential fares, transit flags, child/baby flags and
 * suggestions. getViewType maps each item to a numeric type, onCreateItemViewHolder turns that
 * number into a layout and a matching holder subclass, and bindViewHolder picks a bind method by
 * holder class. After binding, each row gets a staggered entrance animation while animateEnabled
 * is set, and the animated views are recorded in animatingViews. Every method first asks
 * PatchProxy whether a redirect is installed on changeQuickRedirect and, if so, hands the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.SingleFlightItemBinder;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter.ViewHolder;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.AnimatorUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class SingleFlightListAdapter extends BaseViewHolderAdapter<OtaFlightInfo, ViewHolder>{
    /**
     * Checked by PatchProxy.isSupport at the top of each method; while it stays null the methods
     * run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero selects the mixed flight list in getViewType; any other value turns every row into a
     * suggestion row (type 2).
     */
    int suggestMode ;
    /**
     * Item views that have had an entrance animation started, each held once; emptied whenever
     * animations are re-enabled.
     */
    List<View> animatingViews;
    private boolean animateEnabled;
    private Context context;
    /**
     * Fills flight rows and fare tags for the bind methods; built from the same context the
     * adapter keeps.
     */
    private SingleFlightTagBinder itemBinder;

    public SingleFlightListAdapter(final List<OtaFlightInfo> mlist,Context context) {
        super(mlist);
        if (PatchProxy.isSupport(new Object[]{mlist,context}, this, changeQuickRedirect, false, "e86551d76cc2b17a559c48726f919485", 6917529027641081856L, new Class[]{List.class,Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mlist,context}, this, changeQuickRedirect, false, "e86551d76cc2b17a559c48726f919485", new Class[]{List.class,Context.class}, Void.TYPE);
        } else {
            // Fields are set only on the non-redirected path; defaults are list mode, animations
            // on and an empty animating list.
            this.suggestMode = 0;
            animateEnabled = true;
            animatingViews = new ArrayList();
            this.context = context;
            itemBinder = new SingleFlightItemBinder(context);
        }
    }
	
    //view type of an item in the single flight list
    @Override
    public final int getViewType(int position) {
    	// Checks run in priority order, so an item with an activity item is a promotion (3) even
    	// if it is also slfOfNormal. Example: no activity item, slfOfNormal false, adapter type 5
    	// gives 5; adapter type 7 falls through to 0.
    	if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "f9c8d0de8ecfc23a1a765768ff4cb4e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "f9c8d0de8ecfc23a1a765768ff4cb4e1", new Class[]{Integer.TYPE}, Integer.TYPE);
        } 
    	else if (suggestMode == 0) {
            if (getItem(position).getActivityItem() != null) {
                return 3;
            } else {
                if (getItem(position).isSlfOfNormal()) {
                    return 1;
                } else {
                		if(getItem(position).getAdapterType() == 4){
                    		return 4;
                    	}
                		if(getItem(position).getAdapterType() == 5){
                    		return 5;
                    	}
                    return 0;
                }
            }
        } else {
            return 2;
        }   
    }
    
    //create different ViewHolder according to different mark type of different child items
    @Override
    public final ViewHolder onCreateItemViewHolder(final ViewGroup viewGroup, final int viewType) {
		if (PatchProxy.isSupport(new Object[]{viewGroup, viewType}, this, changeQuickRedirect, false, "e52e13c5ffe80fa46574d0b110ef37f2", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, viewType}, this, changeQuickRedirect, false, "e52e13c5ffe80fa46574d0b110ef37f2", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // Unknown types, including 2 from suggest mode, fall to the last branch and get a
        // suggestion layout.
        return viewType == 3 ? new PromotionViewHolder(inflateView(viewGroup, R.layout.trip_flight_promotion_item))
            : (viewType == 0 ? new FlightInfoViewHolder(inflateView(viewGroup, R.layout.trip_flight_listlitem_flight_info_list))
            : (viewType == 1 ? new PreferentialViewHolder(inflateView(viewGroup, R.layout.trip_flight_listlitem_preferential_ota))
            : (viewType == 4 ? new TransitFlagViewHolder(inflateView(viewGroup, R.layout.trip_flight_listitem_transit_flag))
            : (viewType == 5 ? new ChildBabyFlagViewHolder(inflateView(viewGroup, R.layout.trip_flight_listitem_child_baby_flag))
            : new SuggestViewHolder(inflateView(viewGroup, R.layout.trip_flight_suggest_list_item))))));
    }
    
    @Override
    public final void bindViewHolder(ViewHolder viewHolder,
            Object item, final int position) {
        // The item is cast before the patch check, so a non-OtaFlightInfo item fails here even
        // when a redirect is installed.
        OtaFlightInfo data = (OtaFlightInfo) item;
    	if (PatchProxy.isSupport(new Object[]{viewHolder, data, position}, this, changeQuickRedirect, false, "246940f9a43156e0f951ba78117356e2", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data, position}, this, changeQuickRedirect, false, "246940f9a43156e0f951ba78117356e2", new Class[]{ViewHolder.class, OtaFlightInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Binding dispatches on the holder's class, not on the view type. The holder class must
        // therefore stay one-to-one with the layout chosen in onCreateItemViewHolder.
        if (viewHolder instanceof PromotionViewHolder) {
           bindPromotionViewHolder(viewHolder, data);
        } else {
            if (viewHolder instanceof FlightInfoViewHolder) {
                bindFlightInfoViewHolder(viewHolder, data);
            } else {
                if (viewHolder instanceof PreferentialViewHolder) {
                    bindPreferentialViewHolder(viewHolder, data);
                } else {
                	if(viewHolder instanceof TransitFlagViewHolder){
                		// Transit rows bind no data; their layout is static and the call only logs
                		// the type.
                		TrafficLogger.log("TRANSIT_FLAG_TYPE");
                	}else{
                		if (viewHolder instanceof ChildBabyFlagViewHolder) {
                            bindChildBabyFlagViewHolder(viewHolder, data);
                        }else{
                            bindSuggestViewHolder(viewHolder, data);
                        }
                	} 
                }
            }
        }

        //animation
        View itemView = viewHolder.itemView;
        // A separate redirect covers only the animation step, so binding has already happened when
        // it takes over.
        if (PatchProxy.isSupport(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, "dea5dc700a3a78d1bb505a6d0b165b9e", 4611686018427387904L, new Class[]{View.class,int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, "dea5dc700a3a78d1bb505a6d0b165b9e", new Class[]{View.class,int.class}, Void.TYPE);
        } else if (this.animateEnabled) {
            AnimatorSet animatorSet = AnimatorUtils.createItemAnimator(itemView);
            // Delay in milliseconds is position × 190 / 1.8, truncated. Example: position 3 gives
            // 570 / 1.8 = 316.67, so 316 ms; position 0 starts at once. The multiplication is done
            // in int before widening.
            animatorSet.setStartDelay((long)((float)((long)(position * 190)) / 1.8f));
            animatorSet.start();
            // Recycled views come back through here, so the contains check keeps each view in the
            // list only once; the check is a linear scan.
            if (!this.animatingViews.contains(itemView)) {
                this.animatingViews.add(itemView);
            }
        }
    }
    
    private void bindFlightInfoViewHolder(ViewHolder viewHolder, OtaFlightInfo flightInfo) {
    	if (PatchProxy.isSupport(new Object[]{viewHolder, flightInfo}, this, changeQuickRedirect, false, "3d044754cc0920fbe4af6e5743acd005", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, flightInfo}, this, changeQuickRedirect, false, "3d044754cc0920fbe4af6e5743acd005", new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }

        // All ordinary flight-row layout work is delegated to itemBinder, which receives the whole
        // holder.
        itemBinder.bindFlightInfo(flightInfo, viewHolder);
    }

    private void bindSuggestViewHolder(ViewHolder viewHolder, OtaFlightInfo data) {
    	
    	if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "e8b854e0c12af5f178372aee022d661f", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "e8b854e0c12af5f178372aee022d661f", new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        
        // Binding mutates the model, flagging the item as a suggestion each time the row is shown.
        data.setSuggestFn(true);
        viewHolder.setText(R.id.suggest_item_from, data.getDepart());
        viewHolder.setText(R.id.suggest_item_to, data.getArrive());
        viewHolder.setText(R.id.a2, data.getDisInfo());
        // Price is shown as its plain String.valueOf form, with no currency formatting.
        viewHolder.setText(R.id.suggest_price, String.valueOf(data.getPrice()));
    }

    private void bindPreferentialViewHolder(ViewHolder viewHolder, OtaFlightInfo data) {
    	
    	if (PatchProxy.isSupport(new Object[]{viewHolder,data}, this, changeQuickRedirect, false, "a43ee697726ec3d091b7085b1eb28805", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "a43ee697726ec3d091b7085b1eb28805", new Class[]{ViewHolder.class,OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        
        viewHolder.setText(R.id.depart_time, data.getDepartTime());
        // A fixed Chinese suffix meaning "departure time" is appended to the second time field.
        viewHolder.setText(R.id.depart_time2, data.getDepartTime2() + " 起飞时间");
        viewHolder.setText(R.id.flight_item_price, String.valueOf(data.getPrice()));
        viewHolder.setText(R.id.flight_time, data.getFlightdesc());
        viewHolder.setText(R.id.desc,data.getDesc());
        // The fare's special-type tag is rendered into the a2 text view; the false flag is passed
        // through to bindTag unchanged.
        itemBinder.bindTag(data.getSpecialTypeTag(),(TextView) viewHolder.getView(R.id.a2),false);
    }
    
    private void bindPromotionViewHolder(ViewHolder viewHolder, OtaFlightInfo data) {
    	
    	if (PatchProxy.isSupport(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "c75fae81d73b94713460f916f33ee2f3", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder,data}, this, changeQuickRedirect, false, "c75fae81d73b94713460f916f33ee2f3", new Class[]{ViewHolder.class,OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        ImageView imgView = (ImageView)viewHolder.getView(R.id.iv_promotion_cell);
        // Relies on getActivityItem() being non-null, which getViewType guarantees by only
        // choosing type 3 when it is set. The default drawable is the placeholder for the image
        // load.
        ImageUtils.loadImage(context, data.getActivityItem().getImage(), R.drawable.trip_flight_fnlist_promotion_default, imgView);
    }

    private void bindChildBabyFlagViewHolder(ViewHolder viewHolder, OtaFlightInfo data) {
    	
    	if (PatchProxy.isSupport(new Object[]{viewHolder,data}, this, changeQuickRedirect, false, "a9ccff370330a4a07ce914f77f066609", 4611686018427387904L, new Class[]{ViewHolder.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data}, this, changeQuickRedirect, false, "a9ccff370330a4a07ce914f77f066609", new Class[]{ViewHolder.class,OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        
    	// The row shows only the item's label text.
    	viewHolder.setText(R.id.tv_flag, data.getLabel()); 
    }
	
    public final void setAnimateEnabled(boolean animateEnabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(animateEnabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "1c09ef05f94c9fc338cf90aecd303b51", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(animateEnabled ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "1c09ef05f94c9fc338cf90aecd303b51", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only re-enabling clears the list of animated views. Disabling keeps it, so views
        // recorded earlier stay tracked.
        this.animateEnabled = animateEnabled;
        if (animateEnabled) {
            this.animatingViews.clear();
        }
    }

    /**
     * The six holder subclasses add no fields or behavior; they exist so bindViewHolder can tell
     * row kinds apart with instanceof. Each new row kind needs its own subclass here plus branches
     * in all three dispatch methods.
     */
    public static final class ChildBabyFlagViewHolder extends ViewHolder
    {
        public ChildBabyFlagViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Created for view type 4; its binding only logs.
     */
    public static final class TransitFlagViewHolder extends ViewHolder
    {
        public TransitFlagViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Created for view type 3; bound by loading the activity image.
     */
    public static final class PromotionViewHolder extends ViewHolder
    {
        public PromotionViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Created for view type 0; bound through itemBinder.bindFlightInfo.
     */
    public static final class FlightInfoViewHolder extends ViewHolder
    {
        public FlightInfoViewHolder(final View view) {
            super(view);
        }
    }
    
    /**
     * Created for view type 1; bound by bindPreferentialViewHolder.
     */
    public static final class PreferentialViewHolder extends ViewHolder
    {
        public PreferentialViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Created for view type 2 and any unrecognized type; it is the fallback in both creation and
     * binding.
     */
    public static final class SuggestViewHolder extends ViewHolder
    {
        public SuggestViewHolder(final View view) {
            super(view);
        }
    }

}
