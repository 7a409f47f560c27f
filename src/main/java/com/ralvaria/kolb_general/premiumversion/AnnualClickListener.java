/*
 * Marks the annual plan as chosen on the premium screen and redraws the plan selector around it.
 * The click stores 0 in the activity's selectedPlan, which SubscribeClickListener later maps to
 * "year". It greys the other two labels with the theme's selector text colour, slides the selector
 * under the annual label, shows the discount tag and the animated popular label, and hands the
 * annual price fields to the activity's updatePriceViews.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import br.com.dalvelio.electropads.R;

/** Selects the annual plan on the new premium layout: the slider moves to it, its price and discount show with the "most popular" tag. */
public final class AnnualClickListener implements View.OnClickListener {
    private final PremiumVersionActivity activity;
    private final TextView semiannual, monthly, annual;
    private final View tagDiscount, textMostPopular;
    private final Animation animation;

    public AnnualClickListener(PremiumVersionActivity activity, TextView semiannual, TextView monthly, TextView annual,
                               View tagDiscount, View textMostPopular, Animation animation) {
        this.activity = activity;
        this.semiannual = semiannual;
        this.monthly = monthly;
        this.annual = annual;
        this.tagDiscount = tagDiscount;
        this.textMostPopular = textMostPopular;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        activity.selectedPlan = 0;
        // Color.parseColor throws on text it can't parse, so a saved theme must keep
        // buttonSelectorTextColor in a form such as "#RRGGBB".
        int other = Color.parseColor(activity.colorTheme.buttonSelectorTextColor);
        semiannual.setTextColor(other);
        monthly.setTextColor(other);
        activity.alignSliderToView(annual);
        tagDiscount.setVisibility(View.VISIBLE);
        textMostPopular.setVisibility(View.VISIBLE);
        // Starting the animation on every click restarts it, so repeated clicks replay it from the
        // beginning.
        textMostPopular.startAnimation(animation);
        // Only this listener and the semiannual one pass the text_discount_1 view; the monthly one
        // passes null in that place.
        activity.updatePriceViews(activity.priceAnnualText, activity.priceAnnualLong, "year", activity.findViewById(R.id.textPrice),
                activity.findViewById(R.id.textPriceYear), activity.findViewById(R.id.text_discount_1), null);
    }
}
