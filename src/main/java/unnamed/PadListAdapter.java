/*
 * ArrayAdapter that builds its rows in one of several ways, picked by mode, which each constructor
 * fixes: 0 for ImportActivity, 2 for ExtrasScreen, 3 for KitListScreen, or a value given by the
 * caller along with a plain list. getView and getDropDownView share one switch. Modes 0 and 3 go
 * to getCustomView, mode 2 goes to bindExtraView, mode 1 builds an icon-and-label row and every
 * other value builds a single text row. source holds the screen for modes 0, 2 and 3 and the list
 * otherwise, and each branch casts it to match.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.dalvelio.pads.edit.ImportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PadListAdapter extends ArrayAdapter {

    /**
     * Read on every row request to pick the row style; it is final, so one adapter never changes
     * style.
     */
    public final byte mode;
    /**
     * Either the owning screen or the item list, depending on mode; branches cast it without
     * checking, so mode and source type must agree.
     */
    public final Object source;

    public PadListAdapter(ExtrasScreen context, androidx.fragment.app.l activity, List list) {
        // The activity gives ArrayAdapter its context, while the ExtrasScreen becomes source, and
        // bindExtraView uses its inflater.
        super((Context) activity, 2131558527, list);
        this.mode = 2;
        this.source = context;
    }

    /**
     * Modes 0, 2 and 3 cast source to a screen class, so this list-backed constructor fits only
     * mode 1 or a value handled by the default branch.
     */
    public PadListAdapter(androidx.fragment.app.l context, List list, byte mode) {
        // Resource 0 works here because getView and getDropDownView are overridden for every mode,
        // and each branch inflates its own layout.
        super(context, 0, list);
        this.mode = mode;
        this.source = list;
    }

    /**
     * The second ImportActivity gives the ArrayAdapter context and the first becomes source;
     * getCustomView reads that activity's items, not the list passed here.
     */
    public PadListAdapter(ImportActivity context, ImportActivity activity, ArrayList<KitData> list) {
        super(activity, 2131558498, list);
        this.mode = 0;
        this.source = context;
    }

    public PadListAdapter(KitListScreen context, Context activity, ArrayList<KitData> list) {
        super(activity, 2131558515, list);
        this.mode = 3;
        this.source = context;
        new HashMap<>();
    }

    @Override
    public final View getView(int index, View view, ViewGroup group) {
        switch(this.mode) {
            case 0:
                return this.getCustomView(index, group);
            // Reuses convertView when one is given and inflates only when it is null, then shows
            // the IconLabel's label as text and its icon resource.
            case 1:
                View iconView;
                if (view == null) {
                    Context iconContext = this.getContext();
                    Integer iconLayoutId = 2131558505;
                    iconView = LayoutInflater.from(iconContext).inflate(iconLayoutId, group, false);
                } else {
                    iconView = view;
                }

                IconLabel item = (IconLabel)((List)this.source).get(index);
                ((TextView)iconView.findViewById(2131363274)).setText(String.valueOf(item.label));
                ((ImageView)iconView.findViewById(2131362357)).setImageResource(item.iconRes);
                return iconView;
            case 2:
                return this.bindExtraView(index, group);
            case 3:
                return this.getCustomView(index, group);
            // Any mode outside 0 to 3 shows one line of text from the TextOption at index, again
            // reusing convertView.
            default:
                ArrayList options = (ArrayList)this.source;
                View optionView;
                if (view == null) {
                    Context optionContext = this.getContext();
                    Integer optionLayoutId = 2131558507;
                    optionView = LayoutInflater.from(optionContext).inflate(optionLayoutId, group, false);
                } else {
                    optionView = view;
                }

                ((TextView)optionView.findViewById(2131363273)).setText(((TextOption)options.get(index)).text);
                return optionView;
        }
    }

    @Override
    public final View getDropDownView(int position, View localView, ViewGroup parent) {
        // Mirrors getView branch for branch; only mode 1 and the default branch inflate different
        // layout resources for dropdown rows, and they fill the same view IDs.
        switch(this.mode) {
            case 0:
                return this.getCustomView(position, parent);
            case 1:
                View iconView;
                if (localView == null) {
                    Context iconContext = this.getContext();
                    Integer iconLayoutId = 2131558504;
                    iconView = LayoutInflater.from(iconContext).inflate(iconLayoutId, parent, false);
                } else {
                    iconView = localView;
                }

                IconLabel item = (IconLabel)((List)this.source).get(position);
                ((TextView)iconView.findViewById(2131363274)).setText(String.valueOf(item.label));
                ((ImageView)iconView.findViewById(2131362357)).setImageResource(item.iconRes);
                return iconView;
            case 2:
                return this.bindExtraView(position, parent);
            case 3:
                return this.getCustomView(position, parent);
            default:
                ArrayList options = (ArrayList)this.source;
                View optionView;
                if (localView == null) {
                    Context optionContext = this.getContext();
                    Integer optionLayoutId = 2131558506;
                    optionView = LayoutInflater.from(optionContext).inflate(optionLayoutId, parent, false);
                } else {
                    optionView = localView;
                }

                ((TextView)optionView.findViewById(2131363273)).setText(((TextOption)options.get(position)).text);
                return optionView;
        }
    }

    /**
     * Builds rows for modes 0 and 3. It takes no convertView, so every call inflates a new row.
     */
    public View getCustomView(int position, ViewGroup parent) {
        switch(this.mode) {
            case 0:
                // Row data comes from the activity's items list at position, not from the
                // adapter's own list.
                ImportActivity importActivity = (ImportActivity)this.source;
                View view =
                    importActivity.getLayoutInflater().inflate(2131558498, parent, false);

                try {
                    ImageView imageView = view.findViewById(2131362344);
                    TextView textView = (TextView)view.findViewById(2131363156);
                    TextView categoryView =
                        (TextView)view.findViewById(2131363171);
                    LinearLayout downloadLayout =
                        (LinearLayout)view.findViewById(2131362438);

                    imageView.setImageResource(2131231226);
                    textView.setText(((KitData) importActivity.items.get(position)).getName());
                    if (((KitData) importActivity.items.get(position)).category != null) {
                        // The second '#'-separated piece is shown when one exists, so "3#Rock"
                        // shows Rock through displayCategoryName, while "Rock" is passed whole; a
                        // null category also reaches displayCategoryName.
                        String[] categorySplitNumeration =
                            ((KitData) importActivity.items
                                .get(position))
                                .category
                                .split("#");

                        if (categorySplitNumeration.length > 1) {
                            categoryView
                                .setText(
                                    CategoryUtils
                                        .displayCategoryName(
                                            categorySplitNumeration[1]
                                        )
                                );
                        } else {
                            categoryView
                                .setText(
                                    CategoryUtils
                                        .displayCategoryName(
                                            ((KitData) importActivity.items
                                                .get(position))
                                                .category
                                        )
                                );
                        }
                    } else {
                        categoryView
                            .setText(
                                CategoryUtils
                                    .displayCategoryName(
                                        ((KitData) importActivity.items
                                            .get(position))
                                            .category
                                    )
                            );
                    }

                    // The download control is always hidden on import rows.
                    downloadLayout.setVisibility(View.GONE);
                } catch (Exception exception) {
                    // Any failure while binding, such as a missing view or a bad position, is only
                    // logged, and the partly bound view is still returned.
                    Log.e("xxx", "getCustomView: error " + exception.getMessage());
                }

                return view;
            // Only mode 3 calls reach this branch; rows come from the screen's kits list.
            default:
                KitListScreen screen = (KitListScreen)this.source;
                LayoutInflater inflater = screen.getLayoutInflater();
                KitData kit = (KitData) screen.kits.get(position);
                View kitView;
                // The first kit uses a separate layout and gets no name and no listeners; later
                // kits use the row layout and have their actions bound.
                if (position == 0) {
                    kitView =
                        inflater.inflate(
                            2131558514,
                            parent,
                            false
                        );
                } else {
                    kitView =
                        inflater.inflate(
                            2131558515,
                            parent,
                            false
                        );

                    TextView textView = (TextView)kitView.findViewById(2131363156);
                    LinearLayout exportLayout =
                        (LinearLayout)kitView.findViewById(2131362434);
                    LinearLayout editLayout =
                        (LinearLayout)kitView.findViewById(2131362430);
                    LinearLayout deleteLayout =
                        (LinearLayout)kitView.findViewById(2131362440);
                    LinearLayout selectLayout =
                        (LinearLayout)kitView.findViewById(2131362432);

                    textView.setText(kit.getName());

                    // Each KitActionListener carries the kit and an action code: 0 on the edit
                    // layout, 1 on export, 2 on delete and 3 on select.
                    editLayout.setOnClickListener(
                        new KitActionListener(this, kit, (byte)0)
                    );
                    exportLayout.setOnClickListener(
                        new KitActionListener(this, kit, (byte)1)
                    );
                    deleteLayout.setOnClickListener(
                        new KitActionListener(this, kit, (byte)2)
                    );
                    selectLayout.setOnClickListener(
                        new KitActionListener(this, kit, (byte)3)
                    );
                }

                return kitView;
        }
    }

    /**
     * Inflates a new mode 2 row on each call and reads no item data; the add control's listener
     * carries padSrcPos.
     */
    public View bindExtraView(int padSrcPos, ViewGroup parent) {
        ExtrasScreen screen = (ExtrasScreen)this.source;
        LayoutInflater inflater = screen.getLayoutInflater();
        View container = inflater
            .inflate(2131558527, parent, false);

        TextView padsText =
            (TextView)container.findViewById(2131363156);
        TextView counterText =
            (TextView)container.findViewById(2131363171);
        LinearLayout counterLayout =
            (LinearLayout)container.findViewById(2131362335);
        LinearLayout addLayout =
            (LinearLayout)container.findViewById(2131362441);
        ImageView padImage =
            (ImageView)container.findViewById(2131362344);
        View highlightView =
            container.findViewById(2131362337);
        View removeView =
            container.findViewById(2131363145);

        // Highlight and remove views start fully transparent; at alpha 0 they still take up layout
        // space and can still receive touches.
        highlightView.setAlpha(0.0F);
        removeView.setAlpha(0.0F);

        addLayout.setOnClickListener(
            new DispatchClickListener(this, padSrcPos)
        );
        // Any exception from the glide call is caught and the same container is returned, so the
        // row still shows.
        try {
            Context context = this.getContext();
            com.bumptech.glide.a.c(context);

            return container;
        } catch (Exception e) {
            return container;
        }
    }
}
