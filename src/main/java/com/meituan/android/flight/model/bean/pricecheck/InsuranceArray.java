/*
 * Pairs the Insurance of the forward and backward legs and works out totals and presence flags
 * across both. Each total reads the first aai or fdi detail of each leg through Insurance's
 * getters and skips any leg or detail that is absent.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

@Keep
public class InsuranceArray {
    private Insurance forward;
    private Insurance backward;

    public Insurance getForward() {
        return forward;
    }

    public Insurance getBackward() {
        return backward;
    }

    //计算aai保险金额
    public int getTotalAaiInsuranceAmount() {
        // Starting at 0 makes the total 0 when no detail is present. Each present detail adds
        // getAmount(false), which is -1 when its amount string does not parse, so forward 30 plus
        // backward 50 gives 80.
        int amount = 0;
        if (this.forward != null && this.forward.getAai() != null) {
            amount = 0 + this.forward.getAai().getAmount(false);
        }
        if (this.backward != null && this.backward.getAai() != null) {
            return amount + this.backward.getAai().getAmount(false);
        }
        return amount;
    }

    //计算fdi保险金额
    public int getTotalFdiInsuranceAmount() {
        int amount = 0;
        if (this.forward != null && this.forward.getFdi() != null) {
            amount = 0 + this.forward.getFdi().getAmount(false);
        }
        if (this.backward != null && this.backward.getFdi() != null) {
            return amount + this.backward.getFdi().getAmount(false);
        }
        return amount;
    }

    public boolean hasFdi() {
        // True when at least one leg has an fdi detail; hasAai below follows the same check for
        // aai.
        if ((this.forward != null && this.forward.getFdi() != null) || (this.backward != null && this.backward.getFdi() != null)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasAai() {
        if ((this.forward != null && this.forward.getAai() != null) || (this.backward != null && this.backward.getAai() != null)) {
            return true;
        } else {
            return false;
        }
    }
}
