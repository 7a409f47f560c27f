/*
 * Marks the semiannual plan as chosen: selectedPlan becomes 1, which SubscribeClickListener maps
 * to "semiannual". The annual and monthly labels take the theme's selector text colour, and the
 * selector slides under the semiannual label. The discount tag shows while the popular label is
 * hidden. The semiannual price fields then go to updatePriceViews with "semiannual" as the period.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import br.com.dalvelio.electropads.R;

/** Selects the semiannual plan on the new premium layout: the slider moves to it, its price and discount show. */
public final class SemiannualClickListener implements View.OnClickListener {
    private final PremiumVersionActivity activity;
    private final TextView annual, monthly, semiannual;
    private final View tagDiscount, textMostPopular;

    public SemiannualClickListener(PremiumVersionActivity activity, TextView annual, TextView monthly, TextView semiannual,
                                   View tagDiscount, View textMostPopular) {
        this.activity = activity;
        this.annual = annual;
        this.monthly = monthly;
        this.semiannual = semiannual;
        this.tagDiscount = tagDiscount;
        this.textMostPopular = textMostPopular;
    }

    @Override
    public void onClick(View view) {
        activity.selectedPlan = 1;
        // Color.parseColor throws for text it can't parse, so this colour in a saved theme has to
        // be valid.
        int other = Color.parseColor(activity.colorTheme.buttonSelectorTextColor);
        annual.setTextColor(other);
        monthly.setTextColor(other);
        activity.alignSliderToView(semiannual);
        tagDiscount.setVisibility(View.VISIBLE);
        textMostPopular.setVisibility(View.GONE);
        // This passes the same text_discount_1 view as the annual listener, so both plans share
        // one discount text.
        activity.updatePriceViews(activity.priceSemiannual, activity.priceSemiannualLong, "semiannual", activity.findViewById(R.id.textPrice),
                activity.findViewById(R.id.textPriceYear), activity.findViewById(R.id.text_discount_1), null);
    }
}
