/*
 * Draws a two-column music sheet as a layer. For each column it lays out time-signature digits,
 * rests, beam bars, flags and tuplet labels as tagged child entities. It also owns a fixed set of
 * persistent controls: background, column highlight, cursor line, three buttons and a progress
 * bar, all built once in the constructor. Horizontal placement goes through positionOf, which maps
 * a fraction of a measure to an x coordinate using the part's column, the per-part extra-width
 * weights and partScale; computeBeatX, measureWidth and computeNoteSize build on it. rebuild
 * recomputes sizeMap and weights, redraws columns whose part changed (or all columns when none
 * held content) and records their children in rowLists, while reset clears that shared state and
 * show toggles the controls before calling reset. Time signatures come from the static topCache
 * and bottomCache, with 4 as the fallback for both.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import br.com.dalvelio.pads.MainActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A BaseLayer whose bounds run from (0,0) to width × height. Almost every derived size below is a
 * fixed fraction of width, height or scale, so the layout rescales with the view.
 */
public final class ScoreSheet extends BaseLayer {

    /**
     * Static event list shared by every instance, read by lookupTop, lookupBottom and rebuild; the
     * loops over it treat each element as a NoteEvent.
     */
    public static final ArrayList staticBeats = new ArrayList<>();
    /**
     * Numerators keyed by measure number. lookupTop returns an exact hit directly, and otherwise
     * the value stored under the largest key not above the measure.
     */
    public static final LinkedHashMap topCache;
    /**
     * Denominators keyed by measure number, searched by lookupBottom the same way topCache is
     * searched by lookupTop.
     */
    public static final LinkedHashMap bottomCache;
    public static final EmptyMap emptyMap;
    public final float width;
    public final float height;
    public final Theme theme;
    /**
     * originX and originY anchor only the button row and progress bar, not the sheet content,
     * which is placed from the layer's own (0,0).
     */
    public final float originX;
    public final float originY;
    public final MainActivity activity;
    public final Font font;
    public final Paint paint;
    public final float staffHeight;
    public final float noteWidth;
    public final float topMargin;
    public final float leftMargin;
    /**
     * Bounds the meter and rest slot loops in rebuild, which run once per column slot.
     */
    public final byte voiceCount;
    public final float columnWidth;
    public final float columnPadding;
    public final float contentWidth;
    public final float textScale;
    public final float digitOffset;
    /**
     * Top of the beam area: beam bars and flags start here, and tuplet labels are placed just
     * above it.
     */
    public final float staffTop;
    public final float rowHeight;
    public final float bottomY;
    public final float scale;
    public final float strokeWidth;
    /**
     * Cleared by reset and rebuild; rebuild reads its last element and an element chosen from
     * visibleCount near its end.
     */
    public final ArrayList pendingItems;
    /**
     * Per part id, a map from a measure fraction to an extra width in sheet units. positionOf adds
     * the entries keyed at or before a fraction, and partScale shrinks the column so the total
     * still fits in contentWidth.
     */
    public Map weights;
    /**
     * Per measure, a unit count that computeNoteSize uses as a floor on how finely the measure is
     * divided (1 when absent).
     */
    public Map sizeMap;
    /**
     * FadeEntry items whose shapes get their alpha set by applyDimming at the end of rebuild;
     * entries tied to a replaced row are removed before that row fades out.
     */
    public final ArrayList fadeList;
    /**
     * One list per column holding the children drawn for that column, so a later rebuild can fade
     * out exactly that column's content.
     */
    public final List[] rowLists;
    /**
     * Part id shown in column 0 (firstPart) and column 1 (secondPart); indexOfPart maps an id back
     * to its column.
     */
    public int firstPart;
    public int secondPart;
    /**
     * Set by the constructor and rebuild. While it is true, show keeps the right and mirrored
     * buttons hidden, and rebuild picks the pending event one position earlier.
     */
    public boolean resetPending;
    /**
     * Part id whose column the highlight moves to at the end of rebuild.
     */
    public int cursor;
    /**
     * Fade entries with an index in [0, visibleCount) are drawn at half their target alpha by
     * applyDimming.
     */
    public int visibleCount;
    /**
     * Cleared by reset and rebuild; when rebuild finds it true, children matching EntityFilter 7
     * are detached and all rows and fades are emptied.
     */
    public boolean needsRebuild;
    public final Sprite backgroundSprite;
    public final Sprite activeColumnSprite;
    public final Sprite cursorSprite;
    public final SheetButton leftButton;
    public final ProgressBar progressBar;
    public final SheetButton rightButton;
    public final SheetButton mirroredButton;

    static {
        new ArrayList<>();
        // Both caches start empty, so until entries are put into them every lookup returns the
        // fallback 4.
        topCache = new LinkedHashMap<>();
        bottomCache = new LinkedHashMap<>();
        emptyMap = EmptyMap.INSTANCE;
    }

    public ScoreSheet(float width, float height, Theme theme, float originX, float scale, float originY,
                      MainActivity activity, Font font, Paint paint) {
        // The layer's bounds start at (0,0); originX and originY are used only for the button row
        // below.
        super(0.0F, 0.0F, width, height);
        this.width = width;
        this.height = height;
        this.theme = theme;
        this.originX = originX;
        this.originY = originY;
        this.activity = activity;
        this.font = font;
        this.paint = paint;
        int row = 0;
        SheetProvider firstProvider = new SheetProvider(this, (byte) 0);
        new LazyValue(firstProvider);
        SheetProvider secondProvider = new SheetProvider(this, (byte) 1);
        new LazyValue(secondProvider);

        // Worked example with width 1280 and height 140: staffHeight ≈ 95.98, noteWidth ≈ 14.67,
        // topMargin ≈ 7.99 and leftMargin = 365. That gives columnWidth ≈ 453, columnPadding ≈
        // 13.59 and contentWidth ≈ 425.82, so the two columns span x 365 to about 1271.
        this.staffHeight = 0.6856F * height;
        this.noteWidth = 0.15286624F * staffHeight;
        this.topMargin = 0.0571F * height;
        this.leftMargin = 0.28515625F * width;
        this.voiceCount = 2;
        // The space right of leftMargin, up to about 99.3% of the width, is split into two equal
        // columns. Column c starts at leftMargin + c × columnWidth, the same formula positionOf
        // and the highlight placement use.
        this.columnWidth = (0.99296874F * width - leftMargin) / 2.0F;
        this.columnPadding = 0.03F * columnWidth;
        // Usable width inside a column after padding on both sides. Fraction 0 of a measure maps
        // to the left padding edge, and fractions scale across this width.
        this.contentWidth = columnWidth - columnPadding * 2.0F;
        // The raw text scale is height / 140 × 0.4, which is 0.4 at height 140. It is passed to
        // Ranges.clamp with 0.24 and 0.52 as the other two arguments.
        this.textScale = Ranges.clamp(height / 140.0F * 0.4F, 0.24F, 0.52F);
        // digitOffset is bounded between a note-width-based value and 4.5% of the column width.
        // The lower bound is the smaller of the two, so it cannot exceed the upper one. At width
        // 1280: 1280 × 0.0109375 = 14, lower bound min(5.13, 20.39) = 5.13, upper bound 20.39.
        float maxOffset = columnWidth * 0.045F;
        // A negative upper bound can only come from a negative column width; zero is used instead.
        if (maxOffset < 0.0F) {
            maxOffset = 0.0F;
        }
        float noteOffset = noteWidth * 0.35F;
        this.digitOffset = Ranges.clamp(width * 0.0109375F, noteOffset > maxOffset ? maxOffset : noteOffset, maxOffset);
        // staffTop lies 12/157 of the staff height below topMargin; at height 140 that is 7.34 +
        // 7.99 ≈ 15.33. The same 157-part scale reappears in beam and rest placement, where
        // heights are given as parts of 157.
        this.staffTop = staffHeight * 12.0F / 157.0F + topMargin;
        // At height 140, rowHeight is 25 and bottomY, the highlight's height, is 110.
        this.rowHeight = 0.17857143F * height;
        this.bottomY = 0.7857F * height;
        this.scale = scale;
        // Thickness of the progress bar: 7 at scale 128.
        this.strokeWidth = 0.0546875F * scale;
        this.pendingItems = new ArrayList<>();
        // Both start as the shared empty map, so positionOf, partScale and computeNoteSize see no
        // weights or sizes until rebuild assigns new maps.
        this.sizeMap = this.weights = EmptyMap.INSTANCE;
        this.fadeList = new ArrayList<>();
        // Each column starts with an EmptyList placeholder rather than null, so rebuild can call
        // isEmpty on every row.
        List[] rows = new List[2];
        for (; row < 2; row++) {
            rows[row] = EmptyList.INSTANCE;
        }
        this.rowLists = rows;
        // Column 0 shows part 0 and column 1 shows part 1 until rebuild resolves new parts; reset
        // restores the same pair.
        this.secondPart = 1;
        this.resetPending = true;

        // The background fills the whole sheet and starts at alpha 0. rebuild and show change its
        // visibility along with the left button and progress bar.
        Sprite background = new Sprite(0.0F, 0.0F, this.width, this.height, this.theme.background);
        background.persistent = true;
        background.alpha = 0.0F;
        this.backgroundSprite = background;
        this.attachChild(backgroundSprite);

        // The highlight is one column wide, runs from the top down to bottomY and starts over
        // column 0. rebuild later moves it only along x.
        Sprite highlight = new Sprite(leftMargin, 0.0F, columnWidth, bottomY, this.theme.columnHighlight);
        highlight.setColorRgb(0.55F, 0.65F, 0.72F);
        highlight.alpha = 0.0F;
        this.activeColumnSprite = highlight;
        this.attachChild(activeColumnSprite);

        float cursorWidth = noteWidth;
        // The cursor line is noteWidth wide, centred on leftMargin + columnPadding (the x where
        // fraction 0 of column 0 lands) and spans the staff vertically. It gets zIndex 1 ahead of
        // the sortChildren call at the end of rebuild.
        Sprite cursorLine = new Sprite(leftMargin + columnPadding - cursorWidth / 2.0F, topMargin, cursorWidth,
                staffHeight, this.theme.cursor);
        cursorLine.alpha = 0.0F;
        cursorLine.zIndex = 1;
        this.cursorSprite = cursorLine;
        this.attachChild(cursorSprite);

        this.setColor(0.0F, 0.0F, 0.0F, 0.0F);
        this.alpha = 0.0F;

        float leftSize = this.scale;
        TextureRegion primary = this.theme.primaryButton;
        // Buttons are squares of side scale, placed left to right at originX, originX + scale and
        // originX + 2 × scale, all at originY.
        this.leftButton = new SheetButton(this, 0.0F * leftSize + this.originX, this.originY, leftSize, leftSize,
                primary, (byte) 2);
        leftButton.persistent = true;
        this.attachChild(leftButton);

        float barSize = this.scale;
        // The progress bar is inset by 0.28125 × scale at both ends of the three-button row. At
        // scale 128 it starts 36 in, sits 107.5 below originY, and is 384 − 72 = 312 wide and 7
        // thick.
        float inset = 0.28125F * barSize;
        this.progressBar = new ProgressBar(this.originX + inset, barSize * 0.83984375F + this.originY,
                3.0F * barSize - inset * 2.0F, strokeWidth);
        progressBar.persistent = true;
        this.attachChild(progressBar);

        float rightSize = this.scale;
        TextureRegion secondary = this.theme.secondaryButton;
        this.rightButton = new SheetButton(this, 1.0F * rightSize + this.originX, this.originY, rightSize, rightSize,
                secondary, (byte) 1);
        rightButton.persistent = true;
        this.attachChild(rightButton);

        // Horizontally flipped copy of the secondary button texture
        TextureRegion source = this.theme.secondaryButton;
        // The copy shares the source texture, region rectangle and offsets, so only the UV flip
        // set below sets it apart.
        TextureRegion mirrored = new TextureRegion(source.texture, source.textureX, source.textureY,
                source.regionWidth, source.regionHeight);
        mirrored.offsetX = source.offsetX;
        mirrored.offsetY = source.offsetY;
        // If the source still holds a cached bitmap, it is carried over in a fresh WeakReference;
        // a missing or cleared cache leaves the copy with none.
        Reference cache = source.bitmapCache;
        WeakReference reference = null;
        Bitmap bitmap;
        if (cache == null) {
            bitmap = null;
        } else {
            bitmap = (Bitmap) cache.get();
        }
        mirrored.bitmapCache = bitmap != null ? new WeakReference<>(bitmap) : reference;
        RegionUv uv = mirrored.uv;
        // The UV update runs only when the flag actually changes.
        if (!uv.flippedHorizontally) {
            uv.flippedHorizontally = true;
            uv.update();
        }
        float mirroredSize = this.scale;
        // The mirrored button uses the SheetButton constructor that takes the prepared region
        // first and has no byte argument.
        this.mirroredButton = new SheetButton(mirrored, this, 2.0F * mirroredSize + this.originX, this.originY,
                mirroredSize, mirroredSize);
        mirroredButton.persistent = true;
        this.attachChild(mirroredButton);
    }

    /**
     * Dimmed shapes get half the target alpha. For example, a target of 0.8 gives 0.4 when dimmed
     * and 0.8 otherwise. rebuild calls this for every fade entry.
     */
    public static void applyDimming(Shape shape, boolean dimmed, float alpha) {
        shape.alpha = (dimmed ? 0.5F : 1.0F) * alpha;
    }

    // Falls back to the latest numerator defined at or before the measure, else 4.
    public static int lookupTop(int measure) {
        // An exact cache hit wins. For example, with topCache {0=3, 4=6}, measure 4 returns 6
        // straight away.
        Integer key = measure;
        LinkedHashMap map = topCache;
        Integer cached = (Integer) map.get(key);
        if (cached != null) {
            return cached;
        }
        ArrayList list = staticBeats;
        int size = list.size();
        int index = 0;
        Integer result;
        Object found;
        do {
            result = null;
            if (index >= size) {
                found = null;
                break;
            }
            found = list.get(index);
            index++;
            ((NoteEvent) found).getClass();
        } while (measure != 0);
        NoteEvent event = (NoteEvent) found;
        // Collects every cached entry whose key is at most the measure, then keeps the one with
        // the largest key. With {0=3, 4=6}, measure 5 finds keys 0 and 4 and returns 6; measure −1
        // finds nothing and falls through to 4.
        Iterable entries = map.entrySet();
        ArrayList earlier = new ArrayList<>();
        for (Object candidate : entries) {
            if (((Number) ((Map.Entry) candidate).getKey()).intValue() <= measure) {
                earlier.add(candidate);
            }
        }
        Iterator iterator = earlier.iterator();
        Object latest;
        if (!iterator.hasNext()) {
            latest = null;
        } else {
            latest = iterator.next();
            if (iterator.hasNext()) {
                int latestKey = ((Number) ((Map.Entry) latest).getKey()).intValue();
                do {
                    Object candidate = iterator.next();
                    int candidateKey = ((Number) ((Map.Entry) candidate).getKey()).intValue();
                    if (latestKey < candidateKey) {
                        latest = candidate;
                        latestKey = candidateKey;
                    }
                } while (iterator.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) latest;
        if (entry != null) {
            result = (Integer) entry.getValue();
        }
        // A null result means there is no key at or below the measure, or the stored value is
        // null; either way the default numerator 4 is returned.
        if (result != null) {
            return result;
        }
        return 4;
    }

    // Falls back to the latest denominator defined at or before the measure, else 4.
    public static int lookupBottom(int measure) {
        // Same search as lookupTop but over bottomCache, so the two halves of a signature fall
        // back independently. With bottomCache {2=8}, measure 1 returns 4 while measure 3 returns
        // 8.
        Integer key = measure;
        LinkedHashMap map = bottomCache;
        Integer cached = (Integer) map.get(key);
        if (cached != null) {
            return cached;
        }
        ArrayList list = staticBeats;
        int size = list.size();
        int index = 0;
        Integer result;
        Object found;
        do {
            result = null;
            if (index >= size) {
                found = null;
                break;
            }
            found = list.get(index);
            index++;
            ((NoteEvent) found).getClass();
        } while (measure != 0);
        NoteEvent event = (NoteEvent) found;
        // Entries keyed above the measure are ignored, so a later change never affects earlier
        // measures.
        Iterable entries = map.entrySet();
        ArrayList earlier = new ArrayList<>();
        for (Object candidate : entries) {
            if (((Number) ((Map.Entry) candidate).getKey()).intValue() <= measure) {
                earlier.add(candidate);
            }
        }
        Iterator iterator = earlier.iterator();
        Object latest;
        if (!iterator.hasNext()) {
            latest = null;
        } else {
            latest = iterator.next();
            if (iterator.hasNext()) {
                int latestKey = ((Number) ((Map.Entry) latest).getKey()).intValue();
                do {
                    Object candidate = iterator.next();
                    int candidateKey = ((Number) ((Map.Entry) candidate).getKey()).intValue();
                    if (latestKey < candidateKey) {
                        latest = candidate;
                        latestKey = candidateKey;
                    }
                } while (iterator.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) latest;
        if (entry != null) {
            result = (Integer) entry.getValue();
        }
        if (result != null) {
            return result;
        }
        return 4;
    }

    /**
     * Scaling is anchored at the text's top-left, so its drawn width is textWidth × textScale.
     * Subtracting half of that centres the string on x; y is the top edge. The METER tag lets
     * reset fade or remove it with the rest of the content.
     */
    public final void addMeterText(String meterText, float x, float y) {
        Text sprite = new Text(this.font, meterText, 2);
        sprite.scaleCenterX = 0.0F;
        sprite.scaleCenterY = 0.0F;
        sprite.localTransformDirty = true;
        sprite.parentTransformDirty = true;
        float ts = this.textScale;
        sprite.setScale(ts);
        sprite.blendSource = 770;
        sprite.blendDestination = 771;
        float adjustedX = x - sprite.textWidth * ts / 2.0F;
        sprite.setPosition(adjustedX, y);
        sprite.tag = "METER";
        this.attachChild(sprite);
    }

    /**
     * Width is raised to at least 1 and height to at least 0.75 so thin bars stay visible. The
     * pivot uses half the thickness argument as given: a 0.5-thick bar is drawn 0.75 tall and
     * rotates about y 0.25 on its left edge. The RHYTHM tag lets reset collect it.
     */
    public final void addRhythmBar(float x, float y, float rawWidth, float thickness, float rotation) {
        float w = rawWidth;
        if (rawWidth < 1.0F) w = 1.0F;
        float h = thickness < 0.75F ? 0.75F : thickness;
        float halfThick = thickness / 2.0F;

        Entity sprite = new Rectangle(x, y, w, h);
        sprite.setColor(1.0F, 1.0F, 1.0F, 1.0F);  // white color
        sprite.rotationCenterX = 0.0F;
        sprite.rotationCenterY = halfThick;
        sprite.localTransformDirty = true;
        sprite.parentTransformDirty = true;
        sprite.setRotation(rotation);
        sprite.tag = "RHYTHM";
        this.attachChild(sprite);
    }

    /**
     * Returns null when the part is in neither column. Otherwise the extra widths keyed at or
     * before the bounded fraction are added to fraction × contentWidth, and partScale shrinks the
     * sum so a whole measure still fits the column.
     */
    public final Float positionOf(float fraction, int partId) {
        Integer col = this.indexOfPart(partId);
        if (col == null) return null;

        // Example at width 1280 with the weight sum 0: column 1 and fraction 0.5 give base 818,
        // start 831.59 and offset 212.91; scaled by 1, the result is about 1044.5.
        float baseX = col.intValue() * this.columnWidth + this.leftMargin;
        float clamped = Ranges.clamp(fraction, 0.0F, 0.999999F);

        // weights is keyed by part id; a part with no map contributes no extra width.
        Map partMap = (Map) this.weights.get(partId);
        Map source = partMap == null ? EmptyMap.INSTANCE : partMap;

        LinkedHashMap below = new LinkedHashMap<>();
        for (Map.Entry e : (Set<Map.Entry>) source.entrySet()) {
            if (((Number) e.getKey()).floatValue() <= clamped) {
                below.put(e.getKey(), e.getValue());
            }
        }
        float sum = CollectionsHelper.sumFloats((Collection) below.values());

        float start = baseX + this.columnPadding;
        float offset = clamped * this.contentWidth + sum;
        // partScale is contentWidth / (contentWidth + total extra), so a fraction near 1 with all
        // weights included lands near start + contentWidth. For example, content 425.82 and extra
        // 42.58 give a scale of about 0.909, and 468.4 × 0.909 ≈ 425.82.
        return partScale(partId) * offset + start;
    }

    /**
     * Clears the layout state back to the constructor's values (parts 0 and 1, cursor and
     * visibleCount 0, empty weights and rows), then removes drawn content either at once or with a
     * fade.
     */
    public final void reset(boolean animate) {
        this.pendingItems.clear();
        this.sizeMap = this.weights = EmptyMap.INSTANCE;
        int i = 0;
        this.cursor = 0;
        this.firstPart = 0;
        this.secondPart = 1;
        this.visibleCount = 0;
        this.needsRebuild = false;
        this.fadeList.clear();
        List[] rows = this.rowLists;
        // Rows go back to placeholders, so the next rebuild treats every column as having no
        // previous content and redraws all of them.
        ArraysHelper.fill(EmptyList.INSTANCE, rows);

        if (!animate) {
            // Without animation, children matching EntityFilter 6 are detached immediately and
            // nothing fades.
            this.detachChildren(new EntityFilter((byte) 6));
            return;
        }

        ArrayList children = this.children;
        children.getClass();
        ArrayList itemsToFade = new ArrayList<>();
        int size = children.size();
        while (i < size) {
            Object item = children.get(i);
            i++;
            Entity entity = (Entity) item;
            // Only children tagged NOTE, RHYTHM, REST or METER are collected for the fade. The
            // sprites and buttons built in the constructor get no tag there and stay attached.
            if (!EqualityHelper.areEqual(entity.tag, "NOTE") && !EqualityHelper.areEqual(entity.tag, "RHYTHM")
                    && !EqualityHelper.areEqual(entity.tag, "REST") && !EqualityHelper.areEqual(entity.tag, "METER")) {
                continue;
            }
            itemsToFade.add(item);
        }
        // Content fades over 0.25 here, against 0.18 for a single replaced column in rebuild.
        this.animateNotes(0.25F, itemsToFade);
    }

    /**
     * Draws beam bars for a group of events, or angled flags when only one event in the group has
     * beams. Events without beams are dropped first, and an empty result draws nothing. Bar
     * thickness and spacing scale with the narrowest event's width relative to noteWidth, and are
     * squeezed when more than three levels must fit.
     */
    public final void drawBeamGroups(List beats) {
        ArrayList eligibleBeats = new ArrayList<>();
        Iterator beatIterator = beats.iterator();
        while (beatIterator.hasNext()) {
            Object beatObj = beatIterator.next();
            if (((NoteEvent) beatObj).beamCount() > 0) {
                eligibleBeats.add(beatObj);
            }
        }
        if (!eligibleBeats.isEmpty()) {
            Iterator it = eligibleBeats.iterator();
            if (!it.hasNext()) {
                ErrorHelper.throwNoSuchElement();
                return;
            }
            // maxBeams ends as the largest beamCount among the eligible events.
            int maxBeams = ((NoteEvent) it.next()).beamCount();
            while (it.hasNext()) {
                int ba = ((NoteEvent) it.next()).beamCount();
                if (maxBeams < ba) maxBeams = ba;
            }

            ((NoteEvent) CollectionsHelper.first(eligibleBeats)).getClass();
            // With the constant comparison as written, beams start at staffTop.
            float beamTopY = 1.0F < 0.0F ? height * 0.9F : staffTop;

            Iterator bIt = eligibleBeats.iterator();
            if (!bIt.hasNext()) {
                ErrorHelper.throwNoSuchElement();
                return;
            }
            // minBw is the narrowest measureWidth in the group; widthRatio relates it to
            // noteWidth, so narrower notes get thinner, tighter beams.
            float minBw = measureWidth((NoteEvent) bIt.next());
            while (bIt.hasNext()) {
                minBw = Math.min(minBw, measureWidth((NoteEvent) bIt.next()));
            }
            float widthRatio = minBw / noteWidth;
            float rows = this.rowHeight;
            // Example: rowHeight 25 and a width ratio of 1 give beamHeight 3 and spread max(6, 6)
            // = 6; the 0.75 floor keeps very narrow groups visible.
            float beamHeight = 0.12F * rows * widthRatio;
            if (beamHeight < 0.75F) beamHeight = 0.75F;

            float spread = Math.max(beamHeight * 2.0F, rows * 0.24F * widthRatio);
            float margin = topMargin;
            float staff = staffHeight;
            // With the constant comparison, available is the distance from staffTop down to 39/157
            // of the staff, i.e. 27/157 of the staff height, about 16.5 at height 140.
            float available = 1.0F > 0.0F
                    ? staff * 39.0F / 157.0F + margin - beamTopY
                    : beamTopY - margin - staff * 155.0F / 157.0F;
            // Above three levels, the gap is narrowed so that (maxBeams − 1) gaps, plus 0.67 of a
            // gap for a lone flagged event, plus half a bar fit into available. Example: 5 levels,
            // several events, available 16.5 and beamHeight 3 give spread min(6, (16.5 − 1.5) / 4)
            // = 3.75.
            if (maxBeams > 3) {
                spread = Math.min(spread, (available - beamHeight / 2.0F)
                        / (maxBeams - 1 + (eligibleBeats.size() == 1 ? 0.67F : 0.0F)));
            }
            if (maxBeams > 3) {
                // Bars are then kept to at most half a gap, leaving space between levels: 3
                // becomes 1.875, never below 0.75.
                beamHeight = Math.min(beamHeight, spread / 2.0F);
                if (beamHeight < 0.75F) beamHeight = 0.75F;
            }

            float spacing = spread * 1.0F;
            int beatCount = eligibleBeats.size();
            int flagIndex = 0;
            // Several events get connected bars per level; a lone event goes to the flag branch
            // below.
            if (beatCount != 1) {
                ArrayList beamRegionX = new ArrayList<>();
                int regionCount = eligibleBeats.size();
                int regionIndex = 0;
                while (regionIndex < regionCount) {
                    Object bObj = eligibleBeats.get(regionIndex);
                    regionIndex++;
                    // Events whose x cannot be computed, because their part is in neither column,
                    // are left out of the spacing measurement.
                    Float x = computeBeatX((NoteEvent) bObj);
                    if (x != null) {
                        beamRegionX.add(x);
                    }
                }
                Iterator itObj = beamRegionX.iterator();
                Iterable beamDeltas;
                if (!itObj.hasNext()) {
                    beamDeltas = EmptyList.INSTANCE;
                } else {
                    // Differences between consecutive x values in list order; a single x gives an
                    // empty list, and then minDelta stays null.
                    ArrayList deltas = new ArrayList<>();
                    Object prev = itObj.next();
                    while (itObj.hasNext()) {
                        Object curr = itObj.next();
                        deltas.add(Float.valueOf(((Number) curr).floatValue() - ((Number) prev).floatValue()));
                        prev = curr;
                    }
                    beamDeltas = deltas;
                }
                Iterator dit = beamDeltas.iterator();
                Float minDelta;
                if (!dit.hasNext()) {
                    minDelta = null;
                } else {
                    float first = ((Number) dit.next()).floatValue();
                    while (dit.hasNext()) {
                        first = Math.min(first, ((Number) dit.next()).floatValue());
                    }
                    minDelta = first;
                }
                // barThickness is the smaller of 0.8 × the narrowest width and 0.4 × the smallest
                // x step, with the narrowest width standing in when there is no step. Example:
                // minBw 14.67 and a smallest step of 20 give min(11.74, 8) = 8.
                float barThickness = Math.min(minBw * 0.8F, (minDelta != null ? minDelta.floatValue() : minBw) * 0.4F);

                Iterator levelIt = eligibleBeats.iterator();
                if (levelIt.hasNext()) {
                    // The labelled loop restarts whenever a larger beamCount turns up, so deepest
                    // ends as the maximum beamCount of the eligible events.
                    int candidate = ((NoteEvent) levelIt.next()).beamCount();
                    findDeepest:
                    while (true) {
                        int deepest = candidate;
                        while (levelIt.hasNext()) {
                            candidate = ((NoteEvent) levelIt.next()).beamCount();
                            if (deepest < candidate) {
                                continue findDeepest;
                            }
                        }
                        // For each level from 1 to deepest, every event with at least that many
                        // beams gets a bar in row level − 1. Rows are spacing apart below
                        // beamTopY, and each bar is centred on its row line by subtracting half
                        // the bar height.
                        if (1 <= deepest) {
                            int level = 1;
                            while (true) {
                                int count = eligibleBeats.size();
                                int position = 0;
                                int idx = 0;
                                while (position < count) {
                                    Object o = eligibleBeats.get(position);
                                    position++;
                                    int next = idx + 1;
                                    if (idx < 0) {
                                        ListsHelper.throwIndexOverflow();
                                        throw null;
                                    }
                                    NoteEvent beat = (NoteEvent) o;
                                    if (beat.beamCount() >= level) {
                                        Float x = computeBeatX(beat);
                                        if (x != null) {
                                            float bx = x;
                                            idx--;
                                            NoteEvent prev = (NoteEvent) CollectionsHelper.getOrNull(idx, eligibleBeats);
                                            NoteEvent nextB = (NoteEvent) CollectionsHelper.getOrNull(next, eligibleBeats);
                                            // Bar width is half of max(1.8/24 of the event width,
                                            // 0.75), plus barThickness, starting barThickness left
                                            // of the event's x. Example: width 14.67 gives wb 1.1,
                                            // so the bar runs from x − 8 over 0.55 + 8 = 8.55.
                                            float wb = measureWidth(beat) * 1.8F / 24.0F;
                                            if (wb < 0.75F) wb = 0.75F;
                                            addRhythmBar(bx - barThickness,
                                                    (level - 1) * spacing + beamTopY - beamHeight / 2.0F,
                                                    wb / 2.0F + barThickness, beamHeight, 0.0F);
                                        }
                                    }
                                    idx = next;
                                }
                                // Drawing stops after the deepest level; the later fallthrough is
                                // reached only when the eligible list yields no first element.
                                if (level == deepest) {
                                    return;
                                }
                                level++;
                            }
                        }
                        return;
                    }
                }
                ErrorHelper.throwNoSuchElement();
                return;
            }

            // single beat: draw flags
            NoteEvent single = (NoteEvent) CollectionsHelper.single(eligibleBeats);
            // One flag per beam level, starting at the event's x, 0.65 of its width long, stacked
            // by spacing and pivoted at its left end mid-height. Up to three flags tilt a fixed 28
            // degrees. With more, the tangent of the tilt is 0.67 × spread over the flag length;
            // for example, spread 3.75 and length 9.54 give about 14.8 degrees.
            Float x = computeBeatX(single);
            if (x != null) {
                float bx = x;
                int n = single.beamCount();
                for (; flagIndex < n; flagIndex++) {
                    float halfThickness;
                    Entity beatSide = new Rectangle(bx,
                            flagIndex * spacing + beamTopY - (halfThickness = beamHeight / 2.0F),
                            measureWidth(single) * 0.65F, beamHeight);
                    beatSide.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    beatSide.rotationCenterX = 0.0F;
                    beatSide.rotationCenterY = halfThickness;
                    beatSide.localTransformDirty = true;
                    beatSide.parentTransformDirty = true;
                    float tilt;
                    if (maxBeams <= 3) {
                        tilt = 28.0F * 1.0F;
                    } else {
                        tilt = (float) Math.toDegrees(Math.atan2(spread * 0.67F, measureWidth(single) * 0.65F)) * 1.0F;
                    }
                    beatSide.setRotation(tilt);
                    beatSide.tag = "RHYTHM";
                    this.attachChild(beatSide);
                }
            }
        }
    }

    /**
     * Places a tuplet count label centred between the x of a start event and an end event, scaled
     * so its height is 12% of the staff and set just above staffTop. It carries the RHYTHM tag,
     * like beams.
     */
    public final void drawTuplet(List beats, HashSet occupied, Integer tupletCount) {
        NoteEvent first = (NoteEvent) CollectionsHelper.first(beats);
        if (tupletCount == null) {
            first.getClass();
            throw null;
        }
        int count = tupletCount;
        int hasCount;
        if (tupletCount == null) {
            if (first.beamCount() > 0) {
                boolean isCollection = beats instanceof Collection;
                if (!isCollection || !beats.isEmpty()) {
                    Iterator iterator = beats.iterator();
                    if (iterator.hasNext()) {
                        ((NoteEvent) iterator.next()).getClass();
                        if (!isCollection || !beats.isEmpty()) {
                            Iterator iterator1 = beats.iterator();
                            if (iterator1.hasNext()) {
                                ((NoteEvent) iterator1.next()).getClass();
                                throw null;
                            }
                        }
                    }
                }
            }
            hasCount = 0;
        } else {
            hasCount = 1;
        }
        if (hasCount == 0) {
            first.getClass();
            throw null;
        }
        Iterator iterator = beats.iterator();
        if (iterator.hasNext()) {
            Object startBeat = iterator.next();
            if (iterator.hasNext()) {
                ((NoteEvent) startBeat).getClass();
                do {
                    Object candidate = iterator.next();
                    ((NoteEvent) candidate).getClass();
                    if (Float.compare(0.0F, 0.0F) > 0) {
                        startBeat = candidate;
                    }
                } while (iterator.hasNext());
            }
            Float startX = computeBeatX((NoteEvent) startBeat);
            if (startX != null) {
                float start = startX;
                if (hasCount == 0) {
                    first.getClass();
                    throw null;
                }
                Iterator endIterator = beats.iterator();
                if (!endIterator.hasNext()) {
                    ErrorHelper.throwNoSuchElement();
                    return;
                }
                Object endBeat = endIterator.next();
                if (endIterator.hasNext()) {
                    ((NoteEvent) endBeat).getClass();
                    do {
                        Object candidate = endIterator.next();
                        ((NoteEvent) candidate).getClass();
                        if (Float.compare(0.0F, 0.0F) < 0) {
                            endBeat = candidate;
                        }
                    } while (endIterator.hasNext());
                }
                Float endX = computeBeatX((NoteEvent) endBeat);
                if (endX != null) {
                    float end = endX;
                    // Example at height 140: a staff of 95.98 gives digitHeight 11.52 and labelY
                    // 15.33 − 11.52 − 1.92 ≈ 1.89. A label that would start above the sheet top is
                    // held at 0.
                    float center = (start + end) / 2.0F;
                    first.getClass();
                    float staff = staffHeight;
                    float digitHeight = 0.12F * staff;
                    float labelY = staffTop - digitHeight - staff * 0.02F;
                    if (labelY < 0.0F) {
                        labelY = 0.0F;
                    }
                    String label = String.valueOf(count);
                    Text text = new Text(this.font, label, 2);
                    float textHeight = text.textHeight;
                    // labelScale maps the font's text height onto digitHeight. Heights under 1
                    // count as 1, so very small text cannot inflate the scale.
                    float labelScale = digitHeight / (textHeight < 1.0F ? 1.0F : textHeight);
                    text.scaleCenterX = 0.0F;
                    text.scaleCenterY = 0.0F;
                    text.localTransformDirty = true;
                    text.parentTransformDirty = true;
                    text.setScale(labelScale);
                    text.blendSource = 770;
                    text.blendDestination = 771;
                    // As in addMeterText, the scaled width is halved to centre the digits on the
                    // midpoint.
                    text.setPosition(center - text.textWidth * labelScale / 2.0F, labelY);
                    text.tag = "RHYTHM";
                    this.attachChild(text);
                    if (hasCount == 0) {
                        // Bracket geometry: the line sits halfway down the digits with thickness
                        // height / 140 (at least 1), leaving a gap of 0.6 × noteWidth each side of
                        // the centre. Example: start 400, end 460 and noteWidth 14.67 give gap
                        // 8.8, so segments run 400–421.2 and 438.8–460.
                        float gap = noteWidth * 0.6F;
                        float lineY = digitHeight / 2.0F + labelY;
                        float lineThickness = height / 140.0F;
                        if (lineThickness < 1.0F) {
                            lineThickness = 1.0F;
                        }
                        float leftEnd = center - gap;
                        // Each segment is drawn only when it has positive length, so a narrow
                        // group gets just the digits and end ticks.
                        if (leftEnd > start) {
                            addRhythmBar(start, lineY, leftEnd - start, lineThickness, 0.0F);
                        }
                        float rightStart = center + gap;
                        if (end > rightStart) {
                            addRhythmBar(rightStart, lineY, end - center - gap, lineThickness, 0.0F);
                        }
                        // End ticks are lineThickness wide and three thicknesses tall, hanging
                        // down from the line at start and end.
                        float tickHeight = lineThickness * 3.0F;
                        addRhythmBar(start, lineY, lineThickness, tickHeight, 0.0F);
                        addRhythmBar(end, lineY, lineThickness, tickHeight, 0.0F);
                        return;
                    }
                }
            }
            return;
        }
        ErrorHelper.throwNoSuchElement();
    }

    /**
     * Each entity's running modifiers are cleared first, so no other modifier (such as a pending
     * fade-in) keeps running during the fade-out. The new AlphaModifier goes from the current
     * alpha to 0 over duration and carries a DetachOnFinish listener built with this sheet and the
     * entity.
     */
    public final void animateNotes(float duration, List notes) {
        for (Entity entity : (List<Entity>) notes) {
            entity.clearModifiers();
            float alpha = entity.alpha;
            DetachOnFinish listener = new DetachOnFinish(this, entity);
            Easing easing = Easings.DEFAULT;
            entity.registerModifier(new AlphaModifier(duration, alpha, 0.0F, listener));
        }
    }

    /**
     * Ratio that compresses a column so a part's extra widths fit: contentWidth / (sum of the
     * part's extra widths + contentWidth). It is 1 when the sum is 0 and falls as extras grow; for
     * example, 425.82 / (42.58 + 425.82) ≈ 0.909.
     */
    public final float partScale(int partKey) {
        Map weightsOfPart = (Map) this.weights.get(partKey);
        float sum = CollectionsHelper.sumFloats((Collection) (weightsOfPart == null ? EmptyMap.INSTANCE : weightsOfPart).values());
        float content = this.contentWidth;
        return content / (sum + content);
    }

    /**
     * Width of one note slot: contentWidth is split over beats × units. units is the larger of the
     * rest's count × subdivision and sizeMap's entry for the measure (1 when absent), and beats
     * below 1 count as 1. The 0.98 leaves a small margin and noteWidth caps the result. Example: 4
     * beats and 16 units give 425.82 / 64 × 0.98 ≈ 6.52; with 2 units the fit is 52.16 and the cap
     * of 14.67 wins.
     */
    public final float computeNoteSize(RestSpec rest, int beats, int measure) {
        int units = rest.count * rest.subdivision;
        Integer size = (Integer) this.sizeMap.get(measure);
        float total = (float) (beats < 1 ? 1 : beats) * Math.max(units, size != null ? size.intValue() : 1);
        float fit = contentWidth / total * 0.98F;
        return Math.min(noteWidth, fit);
    }

    /**
     * Width used for an event: computeNoteSize for beats 0 and measure 0, scaled by part 0's
     * partScale. The event itself is only checked for null through getClass.
     */
    public final float measureWidth(NoteEvent event) {
        event.getClass();
        float w = computeNoteSize(null, 0, 0);
        return partScale(0) * w;
    }

    /**
     * Redraws the sheet from staticBeats. It resets controls and state and detaches old content,
     * recomputes sizeMap and weights, then resolves which part each column shows. Next it redraws
     * every column that had no previous rows or whose part changed. Finally it re-sorts children,
     * applies dimming, moves the highlight, and shows the cursor and highlight.
     */
    public final void rebuild(boolean visible) {
        // animationStyle is static, so setting it to 7 affects every BaseLayer that reads it
        // afterwards, not just this sheet.
        BaseLayer.animationStyle = 7;
        BaseLayer.showInstantly(backgroundSprite, visible);
        BaseLayer.showInstantly(leftButton, visible);
        Entity right = this.rightButton;
        // The right and mirrored buttons are always hidden here, whatever visible is; show can
        // reveal them again once resetPending is false.
        BaseLayer.showInstantly(right, false);
        Entity mirrored = this.mirroredButton;
        BaseLayer.showInstantly(mirrored, false);
        ProgressBar bar = this.progressBar;
        BaseLayer.showInstantly(bar, visible);
        // The bar's fill rectangle follows the bar's visibility; when there is no bar, null is
        // passed instead.
        BaseLayer.showInstantly(bar != null ? (Rectangle) bar.fill : null, visible);
        if (bar != null) {
            bar.setProgress(0.0F, false);
        }
        Sprite cursorLine = this.cursorSprite;
        BaseLayer.showInstantly(cursorLine, visible);
        Entity highlight = this.activeColumnSprite;
        BaseLayer.showInstantly(highlight, visible);
        // Keeps show from revealing the right and mirrored buttons until the flag is cleared.
        this.resetPending = true;
        cursor = 0;
        this.visibleCount = 0;
        this.needsRebuild = false;
        if (right != null) {
            // The two hidden buttons are left at half alpha, ready for when they are shown again.
            right.alpha = 0.5F;
        }
        if (mirrored != null) {
            mirrored.alpha = 0.5F;
        }
        // reset(false) detaches earlier content at once and sets the parts back to 0 and 1, which
        // previousParts below then reads.
        reset(false);
        ArrayList pending = this.pendingItems;
        pending.clear();
        ArrayList events = new ArrayList<>();
        ArrayList beats = staticBeats;
        if (beats.size() > 0) {
            ((NoteEvent) beats.get(0)).getClass();
            throw null;
        }
        // Events are grouped by part key; sizes is created with a MapsHelper capacity for that
        // many groups and becomes the new sizeMap.
        LinkedHashMap eventsByPart = new LinkedHashMap<>();
        int eventCount = events.size();
        int i = 0;
        while (i < eventCount) {
            Object event = events.get(i);
            i++;
            ((NoteEvent) event).getClass();
            Integer partKey = 0;
            Object group = eventsByPart.get(partKey);
            if (group == null) {
                ArrayList newGroup = new ArrayList<>();
                eventsByPart.put(partKey, newGroup);
                group = newGroup;
            }
            ((List) group).add(event);
        }
        int capacity = MapsHelper.mapCapacity(eventsByPart.size());
        LinkedHashMap sizes = new LinkedHashMap<>(capacity);
        Iterator iterator = eventsByPart.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            Iterator groupIterator = ((List) entry.getValue()).iterator();
            if (groupIterator.hasNext()) {
                ((NoteEvent) groupIterator.next()).getClass();
                throw null;
            }
            ErrorHelper.throwNoSuchElement();
            return;
        }
        sizeMap = sizes;
        ArrayList partEvents = new ArrayList<>();
        int beatCount = beats.size();
        int beatIndex = 0;
        while (beatIndex < beatCount) {
            Object beat = beats.get(beatIndex);
            beatIndex++;
            ((NoteEvent) beat).getClass();
        }
        // weights is rebuilt as part → (measure offset → largest extra width among events at that
        // offset). Grouping by offset first means several events at one offset contribute their
        // maximum once rather than a sum.
        LinkedHashMap partGroups = new LinkedHashMap<>();
        int groupCount = partEvents.size();
        int groupIndex = 0;
        while (groupIndex < groupCount) {
            Object event = partEvents.get(groupIndex);
            groupIndex++;
            ((NoteEvent) event).getClass();
            Integer partKey = 0;
            Object group = partGroups.get(partKey);
            if (group == null) {
                group = new ArrayList<>();
                partGroups.put(partKey, group);
            }
            ((List) group).add(event);
        }
        int weightCapacity = MapsHelper.mapCapacity(partGroups.size());
        Map partWeights = new LinkedHashMap<>(weightCapacity);
        for (Map.Entry entry : (Set<Map.Entry>) partGroups.entrySet()) {
            Object partKey = entry.getKey();
            Iterable group = (List) entry.getValue();
            LinkedHashMap byOffset = new LinkedHashMap<>();
            for (Object event : group) {
                ((NoteEvent) event).getClass();
                Float offset = 0.0F;
                Object offsetGroup = byOffset.get(offset);
                if (offsetGroup == null) {
                    ArrayList newGroup = new ArrayList<>();
                    byOffset.put(offset, newGroup);
                    offsetGroup = newGroup;
                }
                ((List) offsetGroup).add(event);
            }
            int offsetCapacity = MapsHelper.mapCapacity(byOffset.size());
            Map extraWidths = new LinkedHashMap<>(offsetCapacity);
            for (Map.Entry offsetEntry : (Set<Map.Entry>) byOffset.entrySet()) {
                Object offset = offsetEntry.getKey();
                Iterator offsetIterator = ((List) offsetEntry.getValue()).iterator();
                if (offsetIterator.hasNext()) {
                    ((NoteEvent) offsetIterator.next()).getClass();
                    float extra = computeNoteSize(null, 0, 0) * 0;
                    while (offsetIterator.hasNext()) {
                        ((NoteEvent) offsetIterator.next()).getClass();
                        extra = Math.max(extra, computeNoteSize(null, 0, 0) * 0);
                    }
                    extraWidths.put(offset, extra);
                    continue;
                }
                ErrorHelper.throwNoSuchElement();
                return;
            }
            partWeights.put(partKey, extraWidths);
        }
        // Assigned before any drawing, so every positionOf and partScale call below sees the new
        // weights.
        this.weights = partWeights;
        if (beats.size() > 0) {
            ((NoteEvent) beats.get(0)).getClass();
            throw null;
        }
        boolean rebuildRows = this.needsRebuild;
        List[] rows = this.rowLists;
        ArrayList fades = this.fadeList;
        if (rebuildRows) {
            detachChildren(new EntityFilter((byte) 7));
            fades.clear();
            ArraysHelper.fill(EmptyList.INSTANCE, rows);
        }
        // previousParts captures the column parts before the new ones are assigned; the loop below
        // compares against it to decide which columns to redraw.
        List previousParts = ListsHelper.listOf(new Integer[]{this.firstPart, secondPart});
        NoteEvent lastPending = (NoteEvent) CollectionsHelper.lastOrNull(pending);
        // Each of the two column slots is resolved to a part id, or −1 when the slot resolves to
        // none; a −1 column is cleared but gets no new content.
        Iterable slots = ListsHelper.listOf(new Integer[]{0, 1});
        int slotCapacity = IterablesHelper.collectionSizeOrDefault(slots, 10);
        ArrayList parts = new ArrayList<>(slotCapacity);
        for (Number number : (Iterable<Number>) slots) {
            int slot = number.intValue();
            Integer partKey = slot;
            int resolved = -1;
            if (slot < 0 || slot > -1) {
                partKey = null;
            }
            if (partKey != null) {
                resolved = partKey;
            }
            parts.add(Integer.valueOf(resolved));
        }
        // hasRows is 1 when any column still holds drawn children. When it is 0, every column is
        // redrawn and new children appear without a fade-in.
        int rowCount = rows.length;
        int row = 0;
        int hasRows;
        while (true) {
            if (row >= rowCount) {
                hasRows = 0;
                break;
            }
            if (!rows[row].isEmpty()) {
                hasRows = 1;
                break;
            }
            row++;
        }
        // Columns now show the resolved parts, so indexOfPart inside the drawing code already uses
        // the new assignment.
        this.firstPart = ((Number) parts.get(0)).intValue();
        secondPart = ((Number) parts.get(1)).intValue();
        int partCount = parts.size();
        int partIndex = 0;
        int column = 0;
        float colWidth;
        float margin;
        while (true) {
            // colWidth and margin are refreshed on each pass and still hold these values after the
            // loop, where they place the highlight.
            colWidth = columnWidth;
            margin = leftMargin;
            if (partIndex >= partCount) {
                break;
            }
            Object partObject = parts.get(partIndex);
            partIndex++;
            int nextColumn = column + 1;
            // Guards the running column index against int overflow before it is used as an array
            // index.
            if (column < 0) {
                ListsHelper.throwIndexOverflow();
                throw null;
            }
            int part = ((Number) partObject).intValue();
            // A column is redrawn when no rows existed at all or its part differs from what it
            // showed before; an unchanged column keeps its existing children and row.
            if (hasRows == 0 || ((Number) previousParts.get(column)).intValue() != part) {
                List oldRow = rows[column];
                // Entries that FadeEntryFilter matches against the old row are removed from fades,
                // then that row fades out over 0.18.
                MutableCollectionsHelper.removeAll(fades, new FadeEntryFilter(oldRow, (byte) 13));
                animateNotes(0.18F, oldRow);
                // The child count before drawing marks where this column's new children begin;
                // they are taken from that point afterwards to form the new row.
                int childCountBefore = this.children.size();
                if (part >= 0) {
                    // Time signature digits, drawn where the signature changes
                    Set columns = SetsHelper.setOf(column);
                    int slot = 0;
                    byte voices;
                    while (true) {
                        voices = voiceCount;
                        if (slot >= voices) {
                            break;
                        }
                        if (columns.contains(slot)) {
                            int measure;
                            if (slot == 0) {
                                measure = this.firstPart;
                            } else {
                                measure = secondPart;
                            }
                            if (measure >= 0) {
                                Integer top = lookupTop(measure);
                                Integer bottom = lookupBottom(measure);
                                ValuePair signature = new ValuePair(top, bottom);
                                int previous = measure - 1;
                                Integer previousTop = lookupTop(previous);
                                Integer previousBottom = lookupBottom(previous);
                                ValuePair previousSignature = new ValuePair(previousTop, previousBottom);
                                // Digits are drawn at measure 0 and wherever the top/bottom pair
                                // differs from the previous measure's pair. With topCache {0=3,
                                // 4=6}, measure 4 draws 6 over 4, while measure 5 draws nothing.
                                if (measure == 0 || !signature.equals(previousSignature)) {
                                    // Digits sit digitOffset left of the column start, with the
                                    // top digit at 10% and the bottom at 37% of the height. At
                                    // width 1280, height 140, column 1 gives x 818 − 14 = 804 and
                                    // y values 14 and 51.8.
                                    float textX = slot * colWidth + margin - digitOffset;
                                    String topText = String.valueOf(lookupTop(measure));
                                    float sheetHeight = height;
                                    addMeterText(topText, textX, 0.1F * sheetHeight);
                                    addMeterText(String.valueOf(lookupBottom(measure)), textX, sheetHeight * 0.37F);
                                }
                            }
                        }
                        slot++;
                    }
                    // Rests
                    Set restColumns = SetsHelper.setOf(column);
                    for (int restSlot = 0; restSlot < voices; restSlot++) {
                        if (restColumns.contains(restSlot)) {
                            int measure;
                            if (restSlot == 0) {
                                measure = this.firstPart;
                            } else {
                                measure = secondPart;
                            }
                            if (measure >= 0) {
                                int beatsPerMeasure = lookupTop(measure);
                                // A numerator below 1 counts as 1, so beatTotal in the fraction
                                // below is never 0.
                                if (beatsPerMeasure < 1) {
                                    beatsPerMeasure = 1;
                                }
                                float beatTotal = beatsPerMeasure;
                                // Voice 0 gets rests for every beat; voice 1 only for beats whose
                                // event list is not empty.
                                for (int voice = 0; voice < 2; voice++) {
                                    // previousWidth restarts at noteWidth for each voice, so the
                                    // first rest of a voice is capped at one full note width.
                                    float previousWidth = noteWidth;
                                    for (int beat = 0; beat < beatsPerMeasure; beat++) {
                                        ArrayList beatEvents = new ArrayList<>();
                                        int scanCount = beats.size();
                                        int scan = 0;
                                        while (scan < scanCount) {
                                            Object candidate = beats.get(scan);
                                            scan++;
                                            ((NoteEvent) candidate).getClass();
                                            if (voice == 0 && measure == 0 && beat == 0) {
                                                throw null;
                                            }
                                        }
                                        if (voice != 1 || !beatEvents.isEmpty()) {
                                            // NotationHelper.computeRests receives the measure's
                                            // denominator and the beat's events and returns the
                                            // RestSpec items to draw.
                                            ArrayList rests = NotationHelper.computeRests(lookupBottom(measure), beatEvents);
                                            int restCount = rests.size();
                                            int restIndex = 0;
                                            while (restIndex < restCount) {
                                                Object restObject = rests.get(restIndex);
                                                restIndex++;
                                                RestSpec rest = (RestSpec) restObject;
                                                int noteValue = rest.noteValue;
                                                Theme palette = theme;
                                                TextureRegion region;
                                                // The rest texture depends on the note value: 4, 8
                                                // and 16 each have their own texture, 32 and 64
                                                // share the thirty-second texture, and any other
                                                // value draws nothing.
                                                if (noteValue != 4) {
                                                    if (noteValue != 8) {
                                                        if (noteValue != 16) {
                                                            if (noteValue != 32 && noteValue != 64) {
                                                                region = null;
                                                            } else {
                                                                region = palette.thirtySecondRest;
                                                            }
                                                        } else {
                                                            region = palette.sixteenthRest;
                                                        }
                                                    } else {
                                                        region = palette.eighthRest;
                                                    }
                                                } else {
                                                    region = palette.quarterRest;
                                                }
                                                if (region == null) {
                                                    continue;
                                                }
                                                // restWidth is the slot size for this measure,
                                                // multiplied by partScale with the measure number
                                                // passed as the part key.
                                                float restWidth = computeNoteSize(rest, beatsPerMeasure, measure) * partScale(measure);
                                                ArrayList overlapping = new ArrayList<>();
                                                if (beatEvents.size() > 0) {
                                                    ((NoteEvent) beatEvents.get(0)).getClass();
                                                    throw null;
                                                }
                                                // Slot indices put in covered are skipped, so a rest
                                                // is not drawn where an overlapping event sits.
                                                HashSet covered = new HashSet<>();
                                                int overlapCount = overlapping.size();
                                                int overlapIndex = 0;
                                                while (overlapIndex < overlapCount) {
                                                    Object overlap = overlapping.get(overlapIndex);
                                                    overlapIndex++;
                                                    ((NoteEvent) overlap).getClass();
                                                    MutableCollectionsHelper.addAll(Ranges.until(0, 0 + 0), covered);
                                                }
                                                int slotCount = rest.count;
                                                for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                                                    if (!covered.contains(slotIndex)) {
                                                        float offset = rest.offset;
                                                        // Position within the measure: slot offset inside
                                                        // the subdivision, plus the beat, over the beat
                                                        // count. Example: count 2, subdivision 2, offset 0,
                                                        // beat 1 of 4 gives slot 1 at ((0.5 + 0) / 2 + 1) /
                                                        // 4 = 0.3125.
                                                        float fraction = (((float) slotIndex / rest.count + offset)
                                                                / rest.subdivision + beat) / beatTotal;
                                                        float drawWidth;
                                                        // The first slot of a rest is no wider than the
                                                        // previous rest in the same voice, so it does not
                                                        // overlap it.
                                                        if (slotIndex == 0) {
                                                            drawWidth = Math.min(restWidth, previousWidth);
                                                        } else {
                                                            drawWidth = restWidth;
                                                        }
                                                        int value = rest.noteValue;
                                                        Float x = positionOf(fraction, measure);
                                                        if (x != null) {
                                                            float restX = x;
                                                            float top = topMargin;
                                                            float staff = staffHeight;
                                                            float baseline = 71.0F;
                                                            // A value-64 rest is built from two slices of the
                                                            // thirty-second texture, both starting 25 rows into
                                                            // it and measured in units of drawWidth / 27.
                                                            if (value == 64) {
                                                                float unit = drawWidth / 27.0F;
                                                                BaseTextureRegion source = palette.thirtySecondRest;
                                                                float restY = 71.0F * staff / 157.0F + top
                                                                        + (voice == 1 ? staff * 0.18F : 0.0F);
                                                                for (int half = 0; half < 2; half++) {
                                                                    int sliceHeight = half == 0 ? 90 : 27;
                                                                    Texture texture = source.texture;
                                                                    int textureX = source.textureX;
                                                                    int textureY = source.textureY + 25;
                                                                    int regionWidth = source.regionWidth;
                                                                    TextureRegion slice = new TextureRegion(texture, textureX,
                                                                            textureY, regionWidth, sliceHeight);
                                                                    // The first slice (90 rows) sits 17 units below
                                                                    // restY. The second (27 rows) sits 7 units above
                                                                    // restY and 3 units further right, so the pair reads
                                                                    // as one taller glyph. Each slice is 24 units wide.
                                                                    Entity sprite = new Sprite(half * 3.0F * unit
                                                                            + (restX - drawWidth / 2.0F),
                                                                            ((1 - half) * 24.0F - 7.0F) * unit + restY,
                                                                            unit * 24.0F, sliceHeight * unit, slice);
                                                                    sprite.tag = "REST";
                                                                    attachChild(sprite);
                                                                }
                                                            } else {
                                                                // The texture row at anchor (78 for quarter, 32 for
                                                                // value 32, 56 otherwise) is placed at baseline/157
                                                                // of the staff (107 for quarter, else 71). The
                                                                // sprite is 157 units tall, with a unit of drawWidth
                                                                // / 24. Example: a quarter of width 14.67 at height
                                                                // 140 has unit 0.611 and top 65.41 + 7.99 − 47.67 ≈
                                                                // 25.7.
                                                                float anchor = value != 4 ? value != 32 ? 56.0F : 32.0F : 78.0F;
                                                                if (value == 4) {
                                                                    baseline = 107.0F;
                                                                }
                                                                float unit = drawWidth / 24.0F;
                                                                // Voice 1 is shifted 18% of the staff height lower
                                                                // than voice 0.
                                                                float voiceOffset = voice == 1 ? staff * 0.18F : 0.0F;
                                                                Entity sprite = new Sprite(restX - drawWidth / 2.0F,
                                                                        staff * baseline / 157.0F + top - anchor * unit + voiceOffset,
                                                                        drawWidth, unit * 157.0F, region);
                                                                sprite.tag = "REST";
                                                                attachChild(sprite);
                                                            }
                                                        }
                                                    }
                                                }
                                                // The next rest's first slot is capped by this
                                                // rest's width.
                                                previousWidth = restWidth;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Notes, beams and tuplets
                    HashSet occupied = new HashSet<>();
                    // Events belonging to this column's part are gathered and measured; pending is
                    // read for each one that has a position.
                    ArrayList ownEvents = new ArrayList<>();
                    int ownScanCount = beats.size();
                    int ownScan = 0;
                    while (ownScan < ownScanCount) {
                        Object candidate = beats.get(ownScan);
                        ownScan++;
                        ((NoteEvent) candidate).getClass();
                        if (part == 0) {
                            throw null;
                        }
                    }
                    int ownCount = ownEvents.size();
                    int ownIndex = 0;
                    while (ownIndex < ownCount) {
                        Object candidate = ownEvents.get(ownIndex);
                        ownIndex++;
                        NoteEvent event = (NoteEvent) candidate;
                        if (computeBeatX(event) != null) {
                            measureWidth(event);
                            if (pending.size() > 0) {
                                ((NoteEvent) pending.get(0)).getClass();
                            }
                            throw null;
                        }
                    }
                    // Column events are the beats whose part maps, through indexOfPart, to the
                    // column being drawn.
                    Set noteColumns = SetsHelper.setOf(column);
                    ArrayList columnEvents = new ArrayList<>();
                    int columnScanCount = beats.size();
                    int columnScan = 0;
                    while (columnScan < columnScanCount) {
                        Object candidate = beats.get(columnScan);
                        columnScan++;
                        ((NoteEvent) candidate).getClass();
                        if (this.firstPart != 0 && secondPart != 0) {
                            continue;
                        }
                        Number eventColumn = indexOfPart(0);
                        if (eventColumn != null && noteColumns.contains(eventColumn.intValue())) {
                            throw null;
                        }
                    }
                    // NotationHelper.groupBeams receives the column's events and the occupied set.
                    // Its groups are flattened into keys, so events that fall into no group can be
                    // told apart below as ungrouped.
                    ArrayList beamGroups = NotationHelper.groupBeams(columnEvents, occupied);
                    ArrayList groupedEvents = IterablesHelper.flatten(beamGroups);
                    HashSet groupedKeys = new HashSet<>();
                    int groupedCount = groupedEvents.size();
                    int groupedIndex = 0;
                    while (groupedIndex < groupedCount) {
                        Object candidate = groupedEvents.get(groupedIndex);
                        groupedIndex++;
                        ((NoteEvent) candidate).getClass();
                        Integer first = 0;
                        Integer second = 0;
                        Float third = 0.0F;
                        groupedKeys.add(new ValueTriple(first, second, third));
                    }
                    ArrayList ungrouped = new ArrayList<>();
                    int columnEventCount = columnEvents.size();
                    int columnEventIndex = 0;
                    while (columnEventIndex < columnEventCount) {
                        Object candidate = columnEvents.get(columnEventIndex);
                        columnEventIndex++;
                        ((NoteEvent) candidate).getClass();
                        Integer first = 0;
                        Integer second = 0;
                        Float third = 0.0F;
                        if (!groupedKeys.contains(new ValueTriple(first, second, third))) {
                            ungrouped.add(candidate);
                        }
                    }
                    // Ungrouped events are bucketed by a (BeamKey, voice) pair; each bucket is
                    // sorted with EventComparator and reduced to one event per offset.
                    LinkedHashMap byBeamKey = new LinkedHashMap<>();
                    int ungroupedCount = ungrouped.size();
                    int ungroupedIndex = 0;
                    while (ungroupedIndex < ungroupedCount) {
                        Object candidate = ungrouped.get(ungroupedIndex);
                        ungroupedIndex++;
                        ((NoteEvent) candidate).getClass();
                        BeamKey beamKey = new BeamKey(0, 0, 0);
                        Integer voiceKey = 0;
                        ValuePair pairKey = new ValuePair(beamKey, voiceKey);
                        Object keyGroup = byBeamKey.get(pairKey);
                        if (keyGroup == null) {
                            keyGroup = new ArrayList<>();
                            byBeamKey.put(pairKey, keyGroup);
                        }
                        ((List) keyGroup).add(candidate);
                    }
                    Iterator keyGroupIterator = byBeamKey.values().iterator();
                    while (keyGroupIterator.hasNext()) {
                        Iterable sorted = CollectionsHelper.sortedWith((List) keyGroupIterator.next(),
                                new EventComparator((byte) 19));
                        HashSet seenOffsets = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();
                        for (Object candidate : sorted) {
                            ((NoteEvent) candidate).getClass();
                            if (seenOffsets.add(0.0F)) {
                                distinct.add(candidate);
                            }
                        }
                        // Within a bucket, run increases whenever an event's offset is in
                        // occupied, splitting the bucket into runs. Each run gets its own
                        // drawBeamGroups call, so beams do not bridge an occupied offset.
                        LinkedHashMap runs = new LinkedHashMap<>();
                        int distinctCount = distinct.size();
                        int distinctIndex = 0;
                        int run = 0;
                        while (distinctIndex < distinctCount) {
                            Object candidate = distinct.get(distinctIndex);
                            distinctIndex++;
                            ((NoteEvent) candidate).getClass();
                            if (occupied.contains(0.0F)) {
                                run++;
                            }
                            Integer runKey = run;
                            Object runGroup = runs.get(runKey);
                            if (runGroup == null) {
                                runGroup = new ArrayList<>();
                                runs.put(runKey, runGroup);
                            }
                            ((List) runGroup).add(candidate);
                        }
                        Iterator runIterator = runs.values().iterator();
                        while (runIterator.hasNext()) {
                            drawBeamGroups((List) runIterator.next());
                        }
                    }
                    // Ungrouped events that carry a tuplet are grouped by key, and each group gets
                    // a tuplet label.
                    ArrayList tupletEvents = new ArrayList<>();
                    if (ungrouped.size() > 0) {
                        ((NoteEvent) ungrouped.get(0)).getClass();
                        throw null;
                    }
                    LinkedHashMap tuplets = new LinkedHashMap<>();
                    if (tupletEvents.size() > 0) {
                        ((NoteEvent) tupletEvents.get(0)).getClass();
                        new BeamKey(0, 0, 0);
                        throw null;
                    }
                    Iterator tupletIterator = tuplets.values().iterator();
                    while (tupletIterator.hasNext()) {
                        drawTuplet((List) tupletIterator.next(), occupied, null);
                    }
                    // Each group from groupBeams gets its beams and then a tuplet label with count
                    // 6.
                    int beamGroupCount = beamGroups.size();
                    int beamGroupIndex = 0;
                    while (beamGroupIndex < beamGroupCount) {
                        Object groupObject = beamGroups.get(beamGroupIndex);
                        beamGroupIndex++;
                        List beamGroup = (List) groupObject;
                        drawBeamGroups(beamGroup);
                        drawTuplet(beamGroup, occupied, 6);
                    }
                }
                ChildList children = this.children;
                children.getClass();
                // Every child attached since childCountBefore becomes the column's new row in
                // rowLists, ready to be faded out by a later rebuild.
                List added = rows[column] = CollectionsHelper.drop(children, childCountBefore);
                // When earlier rows existed, each new child starts at alpha 0 and a FadeInModifier
                // brings it back to its drawn alpha. A matching fade entry first has its
                // targetAlpha set to 0.
                if (hasRows != 0) {
                    for (Entity entity : (List<Entity>) added) {
                        int fadeCount = fades.size();
                        int fadeIndex = 0;
                        Object match;
                        // Fade entries are matched by identity with the entity, stopping at the
                        // first hit; no hit leaves fadeEntry null.
                        do {
                            if (fadeIndex >= fadeCount) {
                                match = null;
                                break;
                            }
                            match = fades.get(fadeIndex);
                            fadeIndex++;
                        } while (((FadeEntry) match).entity != entity);
                        FadeEntry fadeEntry = (FadeEntry) match;
                        if (fadeEntry != null) {
                            fadeEntry.targetAlpha = 0.0F;
                        }
                        float alpha = entity.alpha;
                        entity.setAlpha(0.0F);
                        entity.registerModifier(new FadeInModifier(alpha, fadeEntry, this));
                    }
                }
            }
            column = nextColumn;
        }
        // Children are re-sorted once, after all columns are drawn, so the cursor's zIndex of 1
        // applies to the new content as well.
        sortChildren();
        // Each fade entry's shape is set to its target alpha, halved when its index is in [0,
        // visibleCount). For example, visibleCount 3 dims indices 0 to 2.
        int fadeCount = fades.size();
        int fadeIndex = 0;
        while (fadeIndex < fadeCount) {
            Object fadeObject = fades.get(fadeIndex);
            fadeIndex++;
            FadeEntry fadeEntry = (FadeEntry) fadeObject;
            Shape shape = fadeEntry.entity;
            int shown = this.visibleCount;
            int index = fadeEntry.index;
            applyDimming(shape, index >= 0 && index < shown, fadeEntry.targetAlpha);
        }
        // The highlight moves to the column of the cursor's part, or to column 0 when that part is
        // in neither column. Example at width 1280: column 1 puts it at x 818.
        Integer currentColumn = indexOfPart(cursor);
        int columnSlot = currentColumn != null ? currentColumn.intValue() : 0;
        if (highlight != null) {
            highlight.setPosition(columnSlot * colWidth + margin, 0.0F);
        }
        if (!pending.isEmpty()) {
            // While resetPending is set, the pending event is looked up one position before
            // visibleCount. The index is passed through Ranges.clampIndex with the list's first
            // and last positions, so visibleCount 0 asks for −1.
            int pendingOffset = this.resetPending ? 1 : 0;
            int pendingIndex = this.visibleCount - pendingOffset;
            pending.getClass();
            NoteEvent current = (NoteEvent) CollectionsHelper.getOrNull(
                    Ranges.clampIndex(pendingIndex, 0, pending.size() - 1), pending);
        }
        // Cursor and highlight are shown at the end whatever visible was, after being set from
        // visible at the start.
        BaseLayer.showInstantly(cursorLine, true);
        BaseLayer.showInstantly(highlight, true);
    }

    /**
     * Animated counterpart of the visibility part of rebuild. The background, left button and
     * progress bar follow visible, while the right and mirrored buttons appear only when visible
     * is true and resetPending is false.
     */
    public final void show(boolean visible) {
        BaseLayer.showAnimated(backgroundSprite, visible);
        BaseLayer.showAnimated(leftButton, visible);
        boolean showRight = visible && !resetPending;
        BaseLayer.showAnimated(rightButton, showRight);
        boolean showMirrored = visible && !resetPending;
        BaseLayer.showAnimated(mirroredButton, showMirrored);
        ProgressBar bar = this.progressBar;
        BaseLayer.showAnimated(bar, visible);
        Float none = null;
        BaseLayer.showAnimated(bar != null ? (Rectangle) bar.fill : null, visible);
        Entity cursorLine = this.cursorSprite;
        // Cursor and highlight are animated only when their alpha is not 0, so one that is fully
        // transparent is left as it is.
        if (!EqualityHelper.areEqualFloat(cursorLine != null ? Float.valueOf(cursorLine.alpha) : null, 0.0F)) {
            BaseLayer.showAnimated(cursorLine, visible);
        }
        Entity highlight = this.activeColumnSprite;
        if (!EqualityHelper.areEqualFloat(highlight != null ? Float.valueOf(highlight.alpha) : none, 0.0F)) {
            BaseLayer.showAnimated(highlight, visible);
        }
        // reset(visible): showing fades the tagged content out over 0.25, while hiding detaches it
        // at once.
        reset(visible);
    }

    /**
     * x of an event: the start of fraction 0 in part 0's column, plus 0.3958333 of the event's
     * width. Returns null when part 0 is in neither column. Example at width 1280 with part 0 in
     * column 0 and width 14.67: 378.59 + 5.81 ≈ 384.4.
     */
    public final Float computeBeatX(NoteEvent event) {
        event.getClass();
        Float start = positionOf(0.0F, 0);
        Float left;
        if (start != null) {
            left = start - measureWidth(event) * 0;
        } else {
            left = null;
        }
        if (left != null) {
            float x = left;
            return measureWidth(event) * (0.3958333F * 1.0F) * 1.0F + x;
        }
        return null;
    }

    /**
     * firstPart is checked first, so when both columns hold the same id the answer is 0. An id of
     * −1 matches a column whose part resolved to −1.
     */
    public final Integer indexOfPart(int partId) {
        if (partId == firstPart) return 0;
        if (partId == secondPart) return 1;
        return null;
    }
}
