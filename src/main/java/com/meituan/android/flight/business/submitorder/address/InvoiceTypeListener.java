/*
 * Reacts to the invoice-title radio group. Choosing the company option sets invoice type "2",
 * shows the company panel, focuses the company name field and opens the soft keyboard. Any other
 * option hides the keyboard, sets type "1", clears the title and the tax number, and shows the
 * personal tip. Both keyboard paths get the InputMethodManager through a getSystemService advice
 * method that is handed a JoinPoint built from a static part prepared in the static initializer.
 * Nothing happens when the view model has no reimbursement or the presenter is not an
 * AddressBlock.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.app.Application;
import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.meituan.android.flight.R;
import com.sankuai.meituan.aspect.SystemServiceAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceTypeListener implements RadioGroup.OnCheckedChangeListener {

  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  /**
   * Static part for the getSystemService call made when the keyboard is shown. It is null until
   * initJoinPoints runs from the static block.
   */
  private static JoinPoint.StaticPart showJoinPoint = null;
  /**
   * Static part for the getSystemService call made when the keyboard is hidden, set up together
   * with showJoinPoint.
   */
  private static JoinPoint.StaticPart hideJoinPoint = null;
  public final AddressBlock3 block;

  static {
    // When a patch redirect handles the static initializer, initJoinPoints is skipped and both
    // static parts stay null.
    if (com.meituan.robust.PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4820f697384c40942d8832338137688f", 4611686018427387904L, new Class[0], void.class)) {
      com.meituan.robust.PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4820f697384c40942d8832338137688f", new Class[0], void.class);
    } else {
      initJoinPoints();
    }
  }

  /**
   * Both static parts describe a call to Context.getSystemService(String) that returns Object.
   * They differ only in their location value, which tells the show site from the hide site.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("AddressView.java", InvoiceTypeListener.class);
    showJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 276);
    hideJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 280);
  }

  /**
   * Returns the service for the call described by joinPoint2. Connectivity and Wi-Fi services
   * requested on a target that is not an Application are taken from that target's application
   * context. Every other request goes to getSystemServiceBody1, and any Throwable thrown there
   * results in null.
   */
  private static final Object getSystemServiceAdvice1(InvoiceTypeListener invoiceTypeListener, Context context, String name, JoinPoint joinPoint, SystemServiceAspect timeMonitorAspect, ProceedingJoinPoint joinPoint2) {
    if (null != joinPoint2
            && !(joinPoint2.getTarget() instanceof Application)) {//这两个Service统一从ApplicationContext获取
      Object[] target = joinPoint2.getArgs();

      // The service name is taken from the join point's first argument, not from the name
      // parameter, so the shortcut needs that argument to be a String.
      if (target != null
              && target.length > 0
              && target[0] instanceof String) {
        String serviceName = (String) target[0];
        if (TextUtils.equals(serviceName, Context.CONNECTIVITY_SERVICE)
                || TextUtils.equals(serviceName, Context.WIFI_SERVICE)) {
          try {
            // The cast sits inside the try, so a target that is not a Context lands in the catch
            // and returns null instead of throwing.
            Context mContext = (Context) joinPoint2.getTarget();
            if (mContext != null && mContext.getApplicationContext() != null) {
              return mContext.getApplicationContext().getSystemService(serviceName);
            }
          } catch (Exception ignored) {
            return null;
          }
        }
      }
    }
    // If the application context is null, control also reaches here and the plain context lookup
    // is used.
    Object result = null;
    try {
      result = getSystemServiceBody1(invoiceTypeListener, context, name, joinPoint2);
    } catch (Throwable exception1) {
    }
    return result;
  }

  /**
   * Same logic as getSystemServiceAdvice1, paired with hideJoinPoint and falling back to
   * getSystemServiceBody2.
   */
  private static final Object getSystemServiceAdvice2(InvoiceTypeListener invoiceTypeListener, Context context, String name, JoinPoint joinPoint, SystemServiceAspect timeMonitorAspect, ProceedingJoinPoint joinPoint2) {
    if (null != joinPoint2
            && !(joinPoint2.getTarget() instanceof Application)) {//这两个Service统一从ApplicationContext获取
      Object[] target = joinPoint2.getArgs();

      if (target != null
              && target.length > 0
              && target[0] instanceof String) {
        String serviceName = (String) target[0];
        if (TextUtils.equals(serviceName, Context.CONNECTIVITY_SERVICE)
                || TextUtils.equals(serviceName, Context.WIFI_SERVICE)) {
          try {
            Context mContext = (Context) joinPoint2.getTarget();
            if (mContext != null && mContext.getApplicationContext() != null) {
              return mContext.getApplicationContext().getSystemService(serviceName);
            }
          } catch (Exception ignored) {
            return null;
          }
        }
      }
    }
    Object result = null;
    try {
      result = getSystemServiceBody2(invoiceTypeListener, context, name, joinPoint2);
    } catch (Throwable exception1) {
    }
    return result;
  }

  public InvoiceTypeListener(AddressBlock3 block) {
    this.block = block;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
    if (com.meituan.robust.PatchProxy.isSupport(new Object[]{radioGroup, new Integer(checkedId)}, this, changeQuickRedirect, false, "d6e1277d84019c8ac8e2d690c154b7bd", 4611686018427387904L, new Class[]{RadioGroup.class, int.class}, void.class)) {
      com.meituan.robust.PatchProxy.accessDispatch(new Object[]{radioGroup, new Integer(checkedId)}, this, changeQuickRedirect, false, "d6e1277d84019c8ac8e2d690c154b7bd", new Class[]{RadioGroup.class, int.class}, void.class);

    } else {
      // Without reimbursement data the radio change is ignored, and neither the presenter nor the
      // views are updated.
      if (block.getViewModel().reimbursement == null) {
        return;
      }
      if (block.getPresenter() instanceof AddressBlock) {
        // Only the company button selects type "2". Every other id, including any added later,
        // takes the personal path.
        if (checkedId == R.id.invoice_title_company_radioButton) {
          block.getPresenter().updateInvoiceType("2");
          AddressBlock3.getPersonalTipsText(block).setVisibility(View.GONE);
          AddressBlock3.getCompanyPanel(block).setVisibility(View.VISIBLE);
          AddressBlock3.getCompanyEditText(block).requestFocus();
          // Focusable in touch mode lets the field keep focus when the user taps it, so the
          // keyboard opened below has a target.
          AddressBlock3.getCompanyEditText(block).setFocusableInTouchMode(true);
          // 自动打开键盘
          Context context = AddressBlock3.getCompanyEditText(block).getContext();
          // The join point uses this listener, the field's context as target and
          // INPUT_METHOD_SERVICE as argument. That name is neither connectivity nor Wi-Fi, so the
          // advice falls through to context.getSystemService.
          JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, context, Context.INPUT_METHOD_SERVICE);
          InputMethodManager imm = (InputMethodManager) InvoiceTypeListener.getSystemServiceAdvice1(this, context, Context.INPUT_METHOD_SERVICE, joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
          imm.showSoftInput(AddressBlock3.getCompanyEditText(block), 0);
        } else {
          // 收起键盘
          Context context = AddressBlock3.getCompanyEditText(block).getContext();
          JoinPoint joinPoint = Factory.makeJP(hideJoinPoint, this, context, Context.INPUT_METHOD_SERVICE);
          InputMethodManager imm = (InputMethodManager) InvoiceTypeListener.getSystemServiceAdvice2(this, context, Context.INPUT_METHOD_SERVICE, joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
          // The company field's window token tells the input method manager which window's
          // keyboard to close.
          imm.hideSoftInputFromWindow(AddressBlock3.getCompanyEditText(block).getWindowToken(), 0);
          // Going back to the personal type clears the title and tax number on the presenter, so
          // values typed on the company path do not stay behind.
          block.getPresenter().updateInvoiceType("1");
          block.getPresenter().updateInvoiceTitle("");
          block.getPresenter().updateTaxNumber("");
          AddressBlock3.getPersonalTipsText(block).setVisibility(View.VISIBLE);
          AddressBlock3.getCompanyPanel(block).setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Plain Context.getSystemService lookup that the advice uses when it does not redirect to the
   * application context.
   */
  private static final Object getSystemServiceBody1(InvoiceTypeListener invoiceTypeListener, Context context, String name, JoinPoint pjp) {
    return context.getSystemService(name);
  }

  private static final Object getSystemServiceBody2(InvoiceTypeListener invoiceTypeListener, Context context, String name, JoinPoint pjp) {
    return context.getSystemService(name);
  }
}
