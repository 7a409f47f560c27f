/*
 * Marks the monthly plan as chosen: selectedPlan becomes 2, which SubscribeClickListener maps to
 * "month". The other two labels take the theme's selector text colour, and the selector slides
 * under the monthly label. The discount tag and the popular label are hidden with GONE, so they
 * also give up their layout space. The monthly price fields then go to updatePriceViews.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import br.com.dalvelio.electropads.R;

/** Selects the monthly plan on the new premium layout: the slider moves to it and its price shows, with no discount. */
public final class MonthlyClickListener implements View.OnClickListener {
    private final PremiumVersionActivity activity;
    private final TextView annual, semiannual, monthly;
    private final View tagDiscount, textMostPopular;

    public MonthlyClickListener(PremiumVersionActivity activity, TextView annual, TextView semiannual, TextView monthly,
                                View tagDiscount, View textMostPopular) {
        this.activity = activity;
        this.annual = annual;
        this.semiannual = semiannual;
        this.monthly = monthly;
        this.tagDiscount = tagDiscount;
        this.textMostPopular = textMostPopular;
    }

    @Override
    public void onClick(View view) {
        activity.selectedPlan = 2;
        int other = Color.parseColor(activity.colorTheme.buttonSelectorTextColor);
        annual.setTextColor(other);
        semiannual.setTextColor(other);
        activity.alignSliderToView(monthly);
        tagDiscount.setVisibility(View.GONE);
        textMostPopular.setVisibility(View.GONE);
        // Unlike the annual and semiannual listeners, this call passes no discount view; both
        // trailing view arguments are null.
        activity.updatePriceViews(activity.priceText, activity.priceLong, "month", activity.findViewById(R.id.textPrice),
                activity.findViewById(R.id.textPriceYear), null, null);
    }
}
