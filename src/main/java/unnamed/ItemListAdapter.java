/*
 * Supplies a RecyclerView with rows built from the host's list of kits, choosing a layout from
 * each kit's id. Id -1 gives a top header, filled with category chips when it is created. Id -2
 * gives a plain section header. Any other id gives a kit row. When a kit row is bound, the name,
 * the pro or free badge, the favourite button, the thumbnail and the use count are filled in, and
 * the row gets a click listener. getItemViewType and onCreateViewHolder must agree on the view
 * type numbers.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.dalvelio.pads.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class ItemListAdapter extends RecyclerView.Adapter {

    /**
     * The host owns items, sourceItems and headerView, and supplies the context, activity,
     * resources and inflater.
     */
    public final ListHost host;

    public ItemListAdapter(ListHost host) {
        this.host = host;
    }

    @Override
    public int getItemCount() {
        ListHost listHost = host;
        // A null list counts as empty, so no rows are requested.
        return listHost.items == null ? 0 : listHost.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListHost listHost = host;
        // For example, id -1 gives 0, id -2 gives 2, and ids 5 or -3 give 1.
        if (((KitData) listHost.items.get(position)).getId() == -1) return 0;
        return ((KitData) listHost.items.get(position)).getId() == -2 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        View root = itemViewHolder.root;
        ListHost listHost = host;

        KitData item = (KitData) listHost.items.get(position);
        Log.d("cade_o_ad", "onBindViewHolder: " + item.getName());

        // The top header is filled when it is created, so binding leaves it unchanged.
        if (item.getId() == -1) {
            return;
        }
        if (item.getId() == -2) {
            // Section headers drop both clickability and any listener, so taps on them do nothing.
            root.setClickable(false);
            root.setOnClickListener(null);
            return;
        }
        // Ids below -2 get the kit-row layout from getItemViewType but are left unbound here.
        if (item.getId() <= -1) {
            return;
        }

        TextView textView = root.findViewById(R.id.name);
        ImageView imageView = root.findViewById(R.id.image_view);
        LinearLayout linearLayoutPro = root.findViewById(R.id.layout_pro);
        // The badge is made visible first and hidden again below for unlocked kits. A recycled row
        // therefore never keeps the visibility left over from its previous kit.
        linearLayoutPro.setVisibility(View.VISIBLE);
        textView.setText(item.getName());

        // The pro background needs both a signed-in account and pro status. If either is missing,
        // the free background is used.
        if (AccountHelper.getAccount(listHost.getContext()) != null
                && PreferencesAccessor.instance.forContext(listHost.getContext()).isPro()) {
            linearLayoutPro.setBackground(listHost.getActivity().getDrawable(R.drawable.bg_layout_pro));
        } else {
            Drawable free = listHost.getActivity().getDrawable(R.drawable.bg_layout_free);
            linearLayoutPro.setBackground(free);
        }

        if (item.unlocked) {
            linearLayoutPro.setVisibility(View.GONE);
        }

        View viewFav = root.findViewById(R.id.layout_fav);
        // Only unlocked kits of type 1 get the favourite button. For every other kit the listener
        // is also cleared, so a recycled row cannot act on its previous kit.
        if (item.type == 1 && item.unlocked) {
            viewFav.setVisibility(View.VISIBLE);
            viewFav.setOnClickListener(new ItemClickAction(this, item, (byte) 0));
        } else {
            viewFav.setVisibility(View.GONE);
            viewFav.setOnClickListener(null);
        }

        // Clearing first stops a recycled row from showing the previous kit's image while the new
        // one loads, or when the kit has no thumbnail.
        imageView.setImageDrawable(null);
        if (item.thumbnail != null) {
            // Names starting with "thumb_" are looked up as drawable resources in the app package.
            // Any other value goes to Glide, which shows the placeholder until the image has
            // loaded.
            if (item.thumbnail.startsWith("thumb_")) {
                int id = listHost.getContext().getResources()
                        .getIdentifier(item.thumbnail, "drawable",
                                listHost.getContext().getPackageName());
                imageView.setImageDrawable(listHost.getContext().getDrawable(id));
            } else {
                ImageRequestManager requestManager = com.bumptech.glide.a.c(listHost.getContext());
                String thumbnail = item.thumbnail;
                ((ImageRequestBuilder) new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                        .load(thumbnail)
                        .placeholder(R.drawable.item_placeholder))
                        .into(imageView);
            }
        }

        LinearLayout llCount = root.findViewById(R.id.layoutCount);
        // The counter is hidden for the kit with id 1 and for any kit whose count is zero.
        if (item.getId() == 1 || item.getCount() == 0) {
            llCount.setVisibility(View.GONE);
        } else {
            llCount.setVisibility(View.VISIBLE);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(listHost.getResources().getConfiguration().locale);
            formatter.applyPattern("#,###");
            TextView textViewCount = root.findViewById(R.id.textViewCount);
            // The shown text comes from UiUtils.formatCount, using the default locale.
            textViewCount.setText(UiUtils.formatCount(item.getCount(), Locale.getDefault()));
        }

        // The row listener is replaced on every bind, so taps always refer to the kit currently
        // shown.
        root.setOnClickListener(new ItemClickAction(this, item, (byte) 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListHost listHost = host;
        // 0 inflates the top header and 2 the section header. Every other type inflates the
        // kit-row layout.
        if (viewType == 0) {
            ItemViewHolder itemViewHolder = new ItemViewHolder(listHost, listHost.getLayoutInflater().inflate(R.layout.item_display_top_header, parent, false));
            // The inflated top header is also stored on the host as headerView.
            View header = listHost.headerView = itemViewHolder.itemView;
            if (listHost.sourceItems != null) {
                Context context = header.getContext();
                ChipCallback cb = new ChipCallback(itemViewHolder, (byte) 20);
                View container = itemViewHolder.itemView;
                ArrayList items = listHost.sourceItems;
                Set categoryKeys = CategoryUtils.categoryKeys;
                // Chips are built only when both sourceItems and categoryKeys are non-null.
                // Otherwise the header shows no chips.
                if (categoryKeys != null) {
                    CategoryUtils.buildCategoryChips(context, categoryKeys, cb, container, items, 0);
                }
            }
            return itemViewHolder;
        } else if (viewType != 2) {
            ItemViewHolder holder = new ItemViewHolder(listHost, listHost.getLayoutInflater().inflate(R.layout.item_display_category, parent, false));
            return holder;
        } else {
            return new ItemViewHolder(listHost, listHost.getLayoutInflater().inflate(R.layout.item_display_header, parent, false));
        }
    }
}
