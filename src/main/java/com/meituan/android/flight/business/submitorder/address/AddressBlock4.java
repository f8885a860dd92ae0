/*
 * A block with no behaviour of its own: its constructor hands the presenter and view model
 * straight to RipperBaseBlock, so everything it does comes from that base class.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class AddressBlock4 extends RipperBaseBlock{


  /**
   * 构造函数，注入presenter和viewModel。
   *
   * @param presenter 当前Block的presenter
   * @param viewModel 当前Block的viewModel
   */
  public AddressBlock4(RipperPresenter presenter, RipperModel viewModel) {
    super(presenter, viewModel);
  }

}
