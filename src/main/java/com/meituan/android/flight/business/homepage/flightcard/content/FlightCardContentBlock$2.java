/*
 * Click handler that shows the card's tip text in a dialog. It reads the tip's content lines from
 * the block's FlightCardModel and, if there are any, shows them as a FlightNoTitleDialogFragment
 * titled 温馨提示 ("friendly reminder") on the block's fragment manager.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import android.view.View;

import com.meituan.android.flight.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FlightCardContentBlock$2 implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final FlightCardContentBlock contentBlock;

   public FlightCardContentBlock$2(FlightCardContentBlock contentBlock) {
      this.contentBlock = contentBlock;
   }

   @Override
   public final void onClick(View view) {
       if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "91d4b20f441df0450a4495c0e8f88791", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "91d4b20f441df0450a4495c0e8f88791", new Class[]{View.class}, Void.TYPE);
       } else {
           // Without a fragment manager there is nowhere to attach the dialog, so the click does
           // nothing.
           if (FlightCardContentBlock.getFragmentManager(this.contentBlock) != null) {
               List content = this.contentBlock.getFlightData().getTip().getContent();
               // An empty content list shows no dialog, so no blank tip pops up.
               if (!CollectionUtils2.isEmpty(content)) {
                   String[] lines = new String[content.size()];
                   // toArray fills the pre-sized array in list order; for example, three tip lines
                   // become a three-element String[].
                   lines = (String[])content.toArray(lines);
                   FlightNoTitleDialogFragment dialog = FlightNoTitleDialogFragment.newInstance(lines, "温馨提示");
                   dialog.setArguments(dialog.getArguments());
                   // The tag "extra desc" identifies this dialog within the fragment manager it is
                   // shown on.
                   dialog.show(FlightCardContentBlock.getFragmentManager(this.contentBlock), "extra desc");
               }

           }
       }
   }
}
