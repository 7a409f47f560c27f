/*
 * Builds a themed premium-subscription screen. Its prices come from the launching intent's extras,
 * and its look and layout come from a loaded theme. onCreate loads the theme, reads the prices and
 * picks one of four content layouts by layoutType. It then recolors views and drawables for that
 * layout, fills in the price texts and attaches click and touch listeners. updatePriceViews turns
 * a plan price into a per-month currency string and an optional discount, measured against the
 * shared monthly price field; createPlanCard builds the layout 3 cards through it. The fields set
 * in onCreate (prices, currency code, layoutType, monthOnly) must be in place before either helper
 * runs.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.icu.text.NumberFormat;
import android.icu.util.Currency;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import br.com.dalvelio.electropads.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import settings.AppSettings;

public class PremiumVersionActivity extends AppCompatActivity {

    public static final int NONE = 0;

    /**
     * Passed to Currency.getInstance, so it must hold a currency code that class accepts; an
     * unknown code makes the price formatting throw IllegalArgumentException.
     */
    public String currencySymbol;

    /**
     * Each plan has a display string, shown as given, and a Long amount in millionths of a
     * currency unit, as the divisions by 1000000 in updatePriceViews show; a missing long extra
     * reads as 0.
     */
    public String priceText;
    /**
     * The monthly amount also serves as the baseline that every discount is computed against.
     */
    public Long priceLong;
    public String priceAnnualText;
    public Long priceAnnualLong;
    public String priceSemiannual;
    public Long priceSemiannualLong;

    /**
     * Starts as the shared default theme object and is loaded in onCreate before any color or
     * layout choice is read from it; every color field is passed through Color.parseColor, so each
     * must be a string that method accepts.
     */
    public PremiumTheme colorTheme = ThemeDefaults.premiumTheme;
    public int layoutType; // 0=old | 1=new | 2=second | 3=third
    public int selectedPlan;
    /**
     * Set in onCreate when a non-zero layout lacks a semiannual or annual price; it swaps the plan
     * choices for a single monthly layout and changes how updatePriceViews writes the price.
     */
    public boolean monthOnly = false;

    /**
     * Walks the view tree depth first: a child that is a TextView (Buttons included, since Button
     * extends TextView) gets the color, any other ViewGroup is recursed into, and other views are
     * left untouched.
     */
    public final void applyTextColorRecursively(ViewGroup viewGroup, int color) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                applyTextColorRecursively((ViewGroup) child, color);
            }
        }
    }

    /**
     * Fills the price views for one plan. type picks the months in the period ("year" 12,
     * "semiannual" 6, "month" uses the full price), and pricePerMonth is priceLong divided by the
     * months and by 1000000. For example, a year price of 39990000 gives 39.99 / 12 = 3.3325,
     * which is then formatted as a currency amount. textPeriod, textDiscount and textPlanType may
     * be null and are then skipped, but textPrice is always written.
     */
    public final void updatePriceViews(String priceText, Long priceLong, String type, TextView textPrice, TextView textPeriod, TextView textDiscount, TextView textPlanType)
    {
        String planText = "";
        String typeText = "";
        Float pricePerMonth = 0F;
        // For "month" the count stays 12, which only the discount step reads; no call in this
        // class passes a discount view for a monthly plan.
        int numberOfMonths = 12;
        // A type outside these three leaves pricePerMonth at 0 and the plan and period texts
        // empty; type must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "year":
                numberOfMonths = 12;
                typeText = getString(R.string.premium_version_year);
                pricePerMonth = (priceLong / (float) numberOfMonths) / 1000000F;
                planText = getResources().getString(R.string.premium_version_annual);
                break;
            case "month":
                typeText = getString(R.string.premium_version_month);
                pricePerMonth = (priceLong) / 1000000F;
                planText = getResources().getString(R.string.premium_version_monthly);
                break;
            case "semiannual":
                numberOfMonths = 6;
                typeText = getString(R.string.premium_version_half_year);
                pricePerMonth = (priceLong / (float) numberOfMonths) / 1000000F;
                planText = getResources().getString(R.string.premium_version_semiannual);
                break;
        }

        String currencyText = "";
        // android.icu formatting needs API 24; older devices use java.text instead. In both cases
        // symbol placement and decimals follow the default locale, while the currency itself comes
        // from currencySymbol.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            NumberFormat formatter = NumberFormat.getCurrencyInstance();
            formatter.setCurrency(Currency.getInstance(currencySymbol));
            currencyText = formatter.format((float) pricePerMonth);
        } else {
            java.text.NumberFormat formatter = java.text.NumberFormat.getCurrencyInstance();
            formatter.setCurrency(java.util.Currency.getInstance(currencySymbol));
            currencyText = formatter.format((float) pricePerMonth);
        }


        if(textPlanType != null) {
            textPlanType.setText(planText);
        }

        if(textPeriod != null) {
            // Joins the caller's display price with the period name, for example the annual text,
            // a slash, then the year string.
            textPeriod.setText(priceText + "/" + typeText);
        }

        // The saving is divided by a full year of monthly payments, whatever the plan's length.
        // With a monthly price of 4990000 and an annual price of 39990000: 59.88 - 39.99 = 19.89,
        // and 19.89 / 59.88 is about 0.332, shown as "33% OFF" after intValue truncates 33.2. A
        // monthly price of 0 makes the divisor zero, so the float result is infinite or NaN before
        // intValue converts it.
        if(textDiscount != null) {
            // Saving compared to paying the monthly price for the same period
            Float monthsPrice = (this.priceLong * (float) numberOfMonths) / 1000000F;
            Float planPrice = priceLong / 1000000F;
            Float discount = (monthsPrice - planPrice) / (this.priceLong * 12F / 1000000F);
            textDiscount.setText(Float.valueOf(discount * 100F).intValue() + "% OFF");
        }

        // Layout 1 and month-only screens show the amount alone and put the "/month" suffix into a
        // text_plan_month view looked up on the whole activity, so that view must exist in the
        // current content. Layout 3 writes the amount alone next to its card's own suffix, and the
        // other layouts append the suffix inline.
        if (layoutType == 1 || monthOnly) {
            textPrice.setText(currencyText);
            ((TextView) findViewById(R.id.text_plan_month)).setText("/" + getString(R.string.premium_version_month));
        } else if (layoutType == 3) {
            textPrice.setText(currencyText);
        } else {
            textPrice.setText(currencyText + "/" + getString(R.string.premium_version_month));
        }
    }

    /**
     * Sizes and places the slider behind the given button. measure(0, 0) passes UNSPECIFIED specs,
     * so the slider takes the text view's natural size even before a layout pass. The X position
     * is read from the view itself, which is why onCreate calls this through postDelayed. The
     * slider is shifted 10 pixels right of the view, and the chosen text turns white.
     */
    public final void alignSliderToView(TextView textView) {
        LinearLayout slider = findViewById(R.id.slider);
        textView.measure(0, 0);
        ViewGroup.LayoutParams params = slider.getLayoutParams();
        params.height = textView.getMeasuredHeight();
        params.width = textView.getMeasuredWidth();
        slider.setLayoutParams(params);
        slider.setX(textView.getX() + 10);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Inflates one carousel card for layout 3 and returns it unattached; container only supplies
     * layout params, and the caller adds the card. isPopular picks the popular text and background
     * colors, shows the "most popular" label and enlarges the price box.
     */
    public final View createPlanCard(ViewGroup container, String price, Long priceLong, String period, boolean isPopular) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View cardView = inflater.inflate(R.layout.cell_premium_carousel, container, false);

        LinearLayout cardPrice = cardView.findViewById(R.id.card_price);
        TextView textMostPopular = cardView.findViewById(R.id.text_most_popular);
        TextView textPlanType = cardView.findViewById(R.id.card_type);
        TextView textPrice = cardView.findViewById(R.id.textPrice);
        TextView textPlanMonth = cardView.findViewById(R.id.text_plan_month);
        TextView textPlanYear = cardView.findViewById(R.id.textPriceYear);

        // These texts are provisional: updatePriceViews below replaces textPrice with the
        // per-month amount and textPlanYear with the price, a slash and the period name.
        textPrice.setText(price);
        String text_month_plan = getResources().getString(R.string.premium_version_month);
        textPlanMonth.setText("/" + text_month_plan.toLowerCase());
        textPlanYear.setText(price + " / " + text_month_plan);

        textMostPopular.setTextColor(Color.parseColor(colorTheme.mostPopularTextColor));
        textPlanType.setTextColor(Color.parseColor(isPopular ? colorTheme.popularCardTextColor : colorTheme.cardTextColor));
        textPrice.setTextColor(Color.parseColor(isPopular ? colorTheme.popularCardTextColor : colorTheme.cardTextColor));
        textPlanMonth.setTextColor(Color.parseColor(isPopular ? colorTheme.popularCardTextColor : colorTheme.cardTextColor));
        textPlanYear.setTextColor(Color.parseColor(isPopular ? colorTheme.popularCardTextColor : colorTheme.cardTextColor));

        // The price box background must be a StateListDrawable whose current item is a
        // GradientDrawable, or the casts throw ClassCastException; only the drawable for the
        // current state is recolored.
        StateListDrawable stateListDrawable = (StateListDrawable) cardPrice.getBackground();
        GradientDrawable gd = (GradientDrawable) stateListDrawable.getCurrent();
        gd.setColor(Color.parseColor(isPopular ? colorTheme.popularCardBackgroundColor : colorTheme.cardBackgroundColor));

        if(!isPopular) {
            textMostPopular.setVisibility(View.GONE);
        } else {
            textMostPopular.setVisibility(View.VISIBLE);

            // Scales a fixed pixel size: a width of 200 becomes 230 (the compound assignment
            // truncates back to int), and the height then becomes 230 * 1.1 = 253.
            ViewGroup.LayoutParams params = cardPrice.getLayoutParams();
            params.width *= 1.15;
            params.height = (int) (params.width * 1.1);
        }

        // Passing textPlanYear as the period view and null for the discount means cards show no
        // discount text; the price view ends up with only the per-month amount.
        updatePriceViews(price, priceLong, period, textPrice, textPlanYear, null, textPlanType);

        // The listener receives the same period string ("year", "semiannual" or "month") that was
        // used for pricing.
        cardView.setOnClickListener(new PlanClickListener(this, period));

        return cardView;
    }

    /**
     * Order matters here: the theme is loaded first because layoutType comes from it, window flags
     * and cutout mode are set before setContentView, and every view lookup follows the layout
     * choice.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede the copy of layoutType and every Color.parseColor call below.
        colorTheme.load(this);

        layoutType = colorTheme.layoutType;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // getExtras() must return a bundle or these calls throw NullPointerException; missing
        // string keys yield null and missing long keys yield 0.
        currencySymbol = getIntent().getExtras().getString("CURRENCY_SYMBOL");

        priceText = getIntent().getExtras().getString("PARAM_PRICE");
        priceLong = getIntent().getExtras().getLong("PARAM_PRICE_LONG");
        priceAnnualText = getIntent().getExtras().getString("PARAM_PRICE_ANNUAL");
        priceAnnualLong = getIntent().getExtras().getLong("PARAM_PRICE_ANNUAL_LONG");
        priceSemiannual = getIntent().getExtras().getString("PARAM_PRICE_SEMIANNUAL");
        priceSemiannualLong = getIntent().getExtras().getLong("PARAM_PRICE_SEMIANNUAL_LONG");

        // The old layout (0) never switches to month-only. For example, layoutType 2 with an
        // annual price but no semiannual extra reads priceSemiannualLong as 0, so monthOnly
        // becomes true and the plan choices are replaced further down.
        if ((layoutType != 0) && (priceSemiannualLong == 0 || priceAnnualLong == 0)) {
            monthOnly = true;
        }

        // Getting the cutout for drawing behind it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Any exception here is swallowed, and the screen opens without the cutout setting.
            try {
                this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } catch (Exception e) {}
        }

        // Called directly so that system bars are hidden and edge-to-edge drawing is on before the
        // content is set, without waiting for the first real focus event.
        onWindowFocusChanged(true);

        // Each case inflates a different content layout; the view ids looked up later differ by
        // layout, so every later block is guarded by layoutType.
        switch (layoutType) {
            case 0: {
                setContentView(R.layout.premium_version_old);
                break;
            }
            case 1: {
                setContentView(R.layout.premium_version_new);
                break;
            }
            case 2: {
                setContentView(R.layout.premium_version_second);
                break;
            }
            case 3: {
                setContentView(R.layout.premium_version_third);
                break;
            }
            default: {
                // Unknown layout types fall back to the new layout
                layoutType = 1;
                setContentView(R.layout.premium_version_new);
                break;
            }
        }

        // When the rotation setting is off, the screen is locked to landscape; otherwise the
        // requested orientation is left unchanged.
        if (!AppSettings.getInstance(this).isDeviceRotate()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        LinearLayout layoutContent = findViewById(R.id.layoutContent);

        // A side padding of zero or less keeps the layout's own padding; a positive value replaces
        // the left and right padding and sets top and bottom to 0.
        int padding = AppSettings.getInstance(this).getSidePadding();
        if (padding > 0) {
            try {
                layoutContent.setPadding(padding, 0, padding, 0);
            } catch (Exception e) {}
        }

        LinearLayout mBtClose = findViewById(R.id.bt_close);
        // The close button is looked up in every layout, so it is wired before the layout-specific
        // branches.
        mBtClose.setOnClickListener(new PremiumClickListener(this, 0));

        // Theming shared by layouts 1 to 3 comes first: close icon tint, content box stroke, text
        // colors, header icon and check marks. The per-layout details follow.
        if (layoutType != 0) {
            RelativeLayout premiumLayout = findViewById(R.id.premium_layout);
            LinearLayout premiumContent = findViewById(R.id.premium_content);
            ImageView imageClose = findViewById(R.id.bt_close_image);
            imageClose.getBackground().setTint(Color.parseColor(colorTheme.textColor));

            GradientDrawable gradientDrawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_box, null);
            // Stroke width is 5 pixels; its color is a blend 86 % of the way from the gradient
            // start color to the gradient end color.
            gradientDrawable.setStroke(5, ColorUtils.blendARGB(Color.parseColor(colorTheme.gradientStartColor), Color.parseColor(colorTheme.gradientEndColor), 0.86f));
            premiumContent.setBackground(gradientDrawable);

            GradientDrawable gc = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_color, null);
            gc.setColors(new int[]{Color.parseColor(colorTheme.gradientStartColor), Color.parseColor(colorTheme.gradientEndColor)});

            // Colors every text under premium_layout with the theme text color; the per-layout
            // calls below override parts of this, so it has to run first.
            applyTextColorRecursively(premiumLayout, Color.parseColor(colorTheme.textColor));

            ImageView imageViewMode = findViewById(R.id.imageView8);

            // An unknown or null icon name falls back to ic_king_new.
            Map<String, Integer> iconMapping = MapsKt.mapOf(
                    new Pair<>("ic_king", R.drawable.ic_king_new),
                    new Pair<>("ic_ads", R.drawable.ic_ads_new),
                    new Pair<>("ic_ads_black", R.drawable.ic_ads_black)
            );
            Integer iconRes = iconMapping.get(colorTheme.iconName);
            imageViewMode.setImageResource(iconRes != null ? iconRes : R.drawable.ic_king_new);

            LayerDrawable bgCheckPremiumItem = (LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_check_premium, null);
            // Tints the second layer (index 1) of the check background, so that drawable must have
            // at least two layers.
            bgCheckPremiumItem.getDrawable(1).setTint(Color.parseColor(colorTheme.checkColor));
            findViewById(R.id.check_item_1).setBackground(bgCheckPremiumItem);
            findViewById(R.id.check_item_2).setBackground(bgCheckPremiumItem);
            findViewById(R.id.check_item_3).setBackground(bgCheckPremiumItem);

            if (layoutType == 1) {

                GradientDrawable buttonSelectorGradient = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_button_type, null);
                // Prepends the alpha byte 0D (13 of 255, about 5 % opacity) to the text color, so
                // "#FFFFFF" becomes "#0DFFFFFF". textColor must therefore be six hex digits after
                // the "#", since an eight-digit value would give ten digits that Color.parseColor
                // rejects.
                buttonSelectorGradient.setColors(new int[]{Color.parseColor("#0D" + colorTheme.textColor.replace("#", "")), Color.parseColor("#0D" + colorTheme.textColor.replace("#", ""))});
                applyTextColorRecursively(findViewById(R.id.button_selector), Color.parseColor(colorTheme.buttonSelectorTextColor));

                Button subscibeButton = findViewById(R.id.bt_subscribe);
                subscibeButton.setTextColor(Color.parseColor(colorTheme.subscribeTextColor));
                // The subscribe button's background must be a StateListDrawable whose current item
                // is a GradientDrawable; giving both gradient stops the same color makes a solid
                // fill.
                StateListDrawable stateListSubscribe = (StateListDrawable) findViewById(R.id.bt_subscribe).getBackground();
                GradientDrawable gb = (GradientDrawable) stateListSubscribe.getCurrent();
                gb.setColors(new int[]{Color.parseColor(colorTheme.subscribeBackgroundColor), Color.parseColor(colorTheme.subscribeBackgroundColor)});

                GradientDrawable gradientMostPopular = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_most_popular, null);
                gradientMostPopular.setColors(new int[]{Color.parseColor(colorTheme.mostPopularGradientStartColor), Color.parseColor(colorTheme.mostPopularGradientEndColor)});

                TextView textMostPopular = findViewById(R.id.text_most_popular);
                textMostPopular.setTextColor(Color.parseColor(colorTheme.mostPopularTextColor));

                TextView textDiscount1 = findViewById(R.id.text_discount_1);
                textDiscount1.setTextColor(Color.parseColor(colorTheme.discountTextColor));

                LayerDrawable containerDiscount = (LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_tag_discount, null);
                containerDiscount.getDrawable(0).setTint(Color.parseColor(colorTheme.discountTagColor));
                // Layer 0 of the discount tag takes the tag color; layer 1 takes a blend 20 % of
                // the way from the gradient start color toward the end color.
                containerDiscount.getDrawable(1).setTint(ColorUtils.blendARGB(Color.parseColor(colorTheme.gradientStartColor), Color.parseColor(colorTheme.gradientEndColor), 0.2F));
                findViewById(R.id.tag_discount).setBackground(containerDiscount);
            }

            if (layoutType == 2) {
                ViewGroup planCards = findViewById(R.id.button_cards);

                // Gives all plan-card texts one color first; the most-popular card's texts are
                // recolored with their own color further down.
                applyTextColorRecursively(planCards, Color.parseColor(colorTheme.planCardsTextColor));

                StateListDrawable stateButtonSelector2 = (StateListDrawable) findViewById(R.id.button_card_selector_2).getBackground();
                GradientDrawable selectorGradientButton2 = (GradientDrawable) stateButtonSelector2.getCurrent();
                // Both other plan cards get a solid planCardBackgroundColor fill, while the
                // most-popular card gets its own background color below.
                selectorGradientButton2.setColors(new int[]{Color.parseColor(colorTheme.planCardBackgroundColor), Color.parseColor(colorTheme.planCardBackgroundColor)});

                StateListDrawable stateButtonSelector3 = (StateListDrawable) findViewById(R.id.button_card_selector_3).getBackground();
                GradientDrawable selectorGradientButton3 = (GradientDrawable) stateButtonSelector3.getCurrent();
                selectorGradientButton3.setColors(new int[]{Color.parseColor(colorTheme.planCardBackgroundColor), Color.parseColor(colorTheme.planCardBackgroundColor)});

                applyTextColorRecursively(findViewById(R.id.plan_most_popular), Color.parseColor(colorTheme.mostPopularPlanTextColor));

                StateListDrawable stateListMostPopular = (StateListDrawable) findViewById(R.id.plan_most_popular).getBackground();
                GradientDrawable gradientMostPopularContainer = (GradientDrawable) stateListMostPopular.getCurrent();
                gradientMostPopularContainer.setColors(new int[]{Color.parseColor(colorTheme.mostPopularPlanBackgroundColor), Color.parseColor(colorTheme.mostPopularPlanBackgroundColor)});

                GradientDrawable gradientMostPopular = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_most_popular, null);
                gradientMostPopular.setColors(new int[]{Color.parseColor(colorTheme.mostPopularGradientStartColor), Color.parseColor(colorTheme.mostPopularGradientEndColor)});

                TextView textDiscount1 = findViewById(R.id.text_discount_1);
                textDiscount1.setTextColor(Color.parseColor(colorTheme.discountTextColor));

                TextView textDiscount2 = findViewById(R.id.text_discount_2);
                textDiscount2.setTextColor(Color.parseColor(colorTheme.secondDiscountTextColor));

                LayerDrawable containerDiscount = (LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_tag_discount, null);
                containerDiscount.getDrawable(0).setTint(Color.parseColor(colorTheme.discountTagColor));
                containerDiscount.getDrawable(1).setTint(Color.parseColor(colorTheme.mostPopularPlanBackgroundColor));
                findViewById(R.id.tag_discount).setBackground(containerDiscount);

                LayerDrawable containerDiscount2 = (LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_tag_discount, null);
                containerDiscount2.getDrawable(0).setTint(Color.parseColor(colorTheme.secondDiscountTagColor));
                containerDiscount2.getDrawable(1).setTint(Color.parseColor(colorTheme.planCardBackgroundColor));
                findViewById(R.id.tag_discount_2).setBackground(containerDiscount2);

                TextView textMostPopular = findViewById(R.id.text_most_popular);
                textMostPopular.setTextColor(Color.parseColor(colorTheme.mostPopularTextColor));

                // Only direct children are visited. A LinearLayout child has its own background
                // stroked with cardStrokeColor, a FrameLayout child has its first child's
                // background stroked with framedCardStrokeColor, and other child types are
                // skipped. Each stroked background must be a StateListDrawable whose current item
                // is a GradientDrawable.
                for (int i = 0; i < planCards.getChildCount(); i++) {
                    View cardItem = planCards.getChildAt(i);

                    if (cardItem instanceof LinearLayout) {
                        StateListDrawable stateOptionButton = (StateListDrawable) cardItem.getBackground();
                        GradientDrawable gd = (GradientDrawable) stateOptionButton.getCurrent();
                        gd.setStroke(5, Color.parseColor(colorTheme.cardStrokeColor));
                    }
                    if (cardItem instanceof FrameLayout) {
                        StateListDrawable stateOptionButton = (StateListDrawable) ((FrameLayout) cardItem).getChildAt(0).getBackground();
                        GradientDrawable gd = (GradientDrawable) stateOptionButton.getCurrent();
                        gd.setStroke(5, Color.parseColor(colorTheme.framedCardStrokeColor));
                    }
                }
            }

            if (layoutType == 3) {
                GradientDrawable gradientMostPopular = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_premium_most_popular, null);
                gradientMostPopular.setColors(new int[]{Color.parseColor(colorTheme.mostPopularGradientStartColor), Color.parseColor(colorTheme.mostPopularGradientEndColor)});
            }
        }

        // Replaces every plan choice in component_layout_plans with the single monthly layout; the
        // lookups that follow find views from that inflated layout only once it has been added.
        if (monthOnly && layoutType != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout buttonsContainer = findViewById(R.id.component_layout_plans);
            View monthLayout = inflater.inflate(R.layout.premium_version_only_month, buttonsContainer, false);

            buttonsContainer.removeAllViews();
            buttonsContainer.addView(monthLayout);

            applyTextColorRecursively(findViewById(R.id.premium_month_only_text), Color.parseColor(colorTheme.textColor));

            Button subscibeButton = findViewById(R.id.bt_subscribe);
            subscibeButton.setTextColor(Color.parseColor(colorTheme.subscribeTextColor));
            StateListDrawable stateListSubscribe = (StateListDrawable) findViewById(R.id.bt_subscribe).getBackground();
            GradientDrawable gb = (GradientDrawable) stateListSubscribe.getCurrent();
            gb.setColors(new int[]{Color.parseColor(colorTheme.subscribeBackgroundColor), Color.parseColor(colorTheme.subscribeBackgroundColor)});

            TextView textPrice = findViewById(R.id.textPrice);
            // Only the price view is passed; with monthOnly set, updatePriceViews also writes the
            // "/month" suffix into text_plan_month.
            updatePriceViews(priceText, priceLong, "month", textPrice, null, null, null);
        }

        // The old layout shows the raw monthly display text plus a "/month" suffix, without
        // currency formatting, and uses its own subscribe view.
        if (layoutType == 0) {
            TextView textPrice = findViewById(R.id.textPrice);
            textPrice.setText(priceText + "/" + getString(R.string.premium_version_month));

            LinearLayout subscibeButton = findViewById(R.id.bt_subscribexxx);
            subscibeButton.setOnClickListener(new OldLayoutSubscribeClickListener(this));
        }

        if (layoutType == 1 && !monthOnly) {
            TextView mButtonAnnual = findViewById(R.id.bt_annual);
            TextView mButtonSemiAnnual = findViewById(R.id.bt_semiannual);
            TextView mButtonMonthly = findViewById(R.id.bt_monthly);

            TextView mTextMostPopular = findViewById(R.id.text_most_popular);
            LinearLayout mTagDiscount = findViewById(R.id.tag_discount);

            // The 100 ms delay lets the buttons be laid out first, because alignSliderToView reads
            // the annual button's X position; the slider starts on the annual button.
            mButtonAnnual.postDelayed(() -> alignSliderToView(mButtonAnnual), 100);

            // A 300 ms fade from transparent to opaque, handed only to the annual listener.
            Animation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(300L);

            // Each listener gets the other two plan buttons first and its own button third, plus
            // the shared discount tag and most-popular label.
            mButtonAnnual.setOnClickListener(new AnnualClickListener(this, mButtonSemiAnnual, mButtonMonthly, mButtonAnnual, mTagDiscount, mTextMostPopular, animation));
            mButtonSemiAnnual.setOnClickListener(new SemiannualClickListener(this, mButtonAnnual, mButtonMonthly, mButtonSemiAnnual, mTagDiscount, mTextMostPopular));
            mButtonMonthly.setOnClickListener(new MonthlyClickListener(this, mButtonAnnual, mButtonSemiAnnual, mButtonMonthly, mTagDiscount, mTextMostPopular));
        }

        if (layoutType == 2 && !monthOnly) {
            LinearLayout mButtonAnnual = findViewById(R.id.plan_most_popular);
            LinearLayout mButtonSemiannual = findViewById(R.id.button_card_selector_2);
            LinearLayout mButtonMonthly = findViewById(R.id.button_card_selector_3);

            // The monthly card uses PremiumClickListener with argument 1, while the close button
            // uses argument 0.
            mButtonAnnual.setOnClickListener(new AnnualSubscribeClickListener(this));
            mButtonSemiannual.setOnClickListener(new SemiannualSubscribeClickListener(this));
            mButtonMonthly.setOnClickListener(new PremiumClickListener(this, 1));

            TextView textAnnual = findViewById(R.id.textPriceAnnual);
            // The annual and semiannual prices get discount views; the monthly price passes null
            // for every optional view, so only its per-month amount is shown.
            updatePriceViews(priceAnnualText, priceAnnualLong, "year", textAnnual, null, findViewById(R.id.text_discount_1), null);

            TextView textSemiannual = findViewById(R.id.textPriceSemiAnnual);
            updatePriceViews(priceSemiannual, priceSemiannualLong, "semiannual", textSemiannual, null, findViewById(R.id.text_discount_2), null);

            TextView textMonth = findViewById(R.id.textPriceMonthly);
            updatePriceViews(priceText, priceLong, "month", textMonth, null, null, null);

            View mSubscribeAnnual = findViewById(R.id.plan_most_popular);
            View mSubscribeSemiannual = findViewById(R.id.button_card_selector_2);
            LinearLayout mTagDiscount = findViewById(R.id.tag_discount);
            LinearLayout mTagDiscount2 = findViewById(R.id.tag_discount_2);

            // The annual and semiannual cards get touch listeners in addition to their click
            // listeners, each given one discount tag.
            mSubscribeAnnual.setOnTouchListener(new DiscountTagTouchListener(mTagDiscount));
            mSubscribeSemiannual.setOnTouchListener(new SecondDiscountTagTouchListener(mTagDiscount2));

            // Gives the three cards the width of the widest. Each card is measured with
            // UNSPECIFIED specs, the widths are sorted ascending, and index 2 is the largest: 300,
            // 260 and 280 sort to 260, 280, 300, so all three get 300. This runs before the first
            // layout pass, so writing into the existing layout params takes effect without
            // setLayoutParams. Any exception is swallowed, and the cards keep their layout widths.
            try {
                View mSubscribeAnnualX = findViewById(R.id.plan_most_popular);
                View mSubscribeSemiannualX = findViewById(R.id.button_card_selector_2);
                View mSubscribeMonthlyX = findViewById(R.id.button_card_selector_3);

                mSubscribeAnnualX.measure(0, 0);
                mSubscribeSemiannualX.measure(0, 0);
                mSubscribeMonthlyX.measure(0, 0);

                ArrayList<Integer> listWidh = new ArrayList<>(Arrays.asList(
                        mSubscribeAnnualX.getMeasuredWidth(),
                        mSubscribeSemiannualX.getMeasuredWidth(),
                        mSubscribeMonthlyX.getMeasuredWidth()
                ));
                Collections.sort(listWidh);
                int maxWidth = listWidh.get(2);

                mSubscribeAnnualX.getLayoutParams().width = maxWidth;
                mSubscribeSemiannualX.getLayoutParams().width = maxWidth;
                mSubscribeMonthlyX.getLayoutParams().width = maxWidth;
            } catch (Exception e) {}
        }

        // Layout 1 and any month-only screen have a bt_subscribe button, and both get the same
        // subscribe listener.
        if (layoutType == 1 || monthOnly) {
            Button subscribeButton = findViewById(R.id.bt_subscribe);
            subscribeButton.setOnClickListener(new SubscribeClickListener(this));
        }

        if (layoutType == 3) {
            ViewGroup plansContainer = findViewById(R.id.list_plans);
            // Cards are added in the order semiannual, annual (marked popular), monthly.
            View semiannualCard = createPlanCard(plansContainer, priceSemiannual, priceSemiannualLong, "semiannual", false);
            View annualCard = createPlanCard(plansContainer, priceAnnualText, priceAnnualLong, "year", true);
            View monthlyCard = createPlanCard(plansContainer, priceText, priceLong, "month", false);

            plansContainer.removeAllViews();
            plansContainer.addView(semiannualCard);
            plansContainer.addView(annualCard);
            plansContainer.addView(monthlyCard);
        }
    }

    /**
     * On each focus gain, turns off decor fitting so content draws behind the system bars, hides
     * the status and navigation bars, and lets a swipe show them only transiently. On API 28 and
     * later it also sets the short-edges cutout mode and FLAG_LAYOUT_NO_LIMITS so the window can
     * extend under screen cutouts. Losing focus changes nothing.
     */
    @Override
    public final synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            View view = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);

            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }
}
