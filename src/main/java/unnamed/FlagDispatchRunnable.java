/*
 * Applies one stored boolean to one stored target in a way chosen by kind. Kind 0 updates a
 * player's flag and sends an event. Kind 1 rebuilds the main activity's pad board and kit label
 * from the current kit. Kind 2 shows or hides an edit panel, kind 3 picks between two callbacks,
 * and the other kinds pass the flag to static methods of external packages. All three fields are
 * final and set once by a constructor, so each instance always performs the same action each time
 * run() is called.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import br.com.dalvelio.pads.MainActivity;
import br.com.dalvelio.pads.R;
import br.com.dalvelio.pads.edit.PadEditActivity;

import java.util.AbstractCollection;
import java.util.Objects;

/**
 * Dispatches on kind, and target must have the type that kind expects or a ClassCastException
 * follows. The two-argument constructor fixes kind 3.
 */
public final class FlagDispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 7 each have their own case, and every other value,
     * negative bytes included, takes the default.
     */
    public final byte kind;
    public final boolean flag;
    public final Object target;

    /**
     * A null analyzer is accepted here but leads to a NullPointerException in run() when onYes or
     * onNo is read.
     */
    public FlagDispatchRunnable(boolean visible, ChoiceCallbacks analyzer) {
        this.kind = 3;
        this.flag = visible;
        this.target = analyzer;
    }

    /**
     * The argument order differs from the other constructor: target, then flag, then kind. Nothing
     * here checks that viewObject matches kind, so a mismatch shows only when run() casts it.
     */
    public FlagDispatchRunnable(Object viewObject, boolean visibility, byte kind) {
        this.kind = kind;
        this.target = viewObject;
        this.flag = visibility;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FlagForwarder forwarder = (FlagForwarder) this.target;
                boolean muted = this.flag;
                // The player is reached through forwarder.listener.player, so a null link anywhere
                // in that chain throws before any state changes.
                PlayerListener listener = forwarder.listener;
                int sdkLevel = DeviceInfo.sdkLevel;
                PlayerCore player = listener.player;
                // The event is sent only on a change, so repeating the same value fires nothing.
                if (player.flagEnabled != muted) {
                    player.flagEnabled = muted;
                    player.listeners.sendEvent(23, new FlagChangedEvent(muted));
                }

                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                boolean notifyLoaded = this.flag;
                // KitStore.currentKit is static shared state, and it is read again at each later
                // use instead of through kitData, so each step sees whichever kit is current at
                // that moment.
                KitData kitData = KitStore.currentKit;
                // Throws at once when no kit is loaded.
                Objects.requireNonNull(kitData);

                boolean isActive = kitData.isActive();
                PadBoard board = mainActivity.padBoard;
                if (isActive) {
                    board.overlay.alpha = 1.0F;
                } else {
                    // An inactive kit dims the overlay to 0.1.
                    board.overlay.alpha = 0.1F;
                }

                mainActivity.reloadKit();

                PadSlot[] slots = PadSlot.all();
                int selection = 0;

                // Exactly 30 slots are visited, so all() must return at least that many.
                for (int slotCount = 30; selection < slotCount; ++selection) {
                    PadSlot slot = slots[selection];
                    // Slot numbers start at 1 and pad views at 0, so slot 1 maps to pads.get(0).
                    int padIndex = slot.number - 1;
                    PadData padData = KitStore.currentKit.getPad(slot);
                    if (padData != null) {
                        // The cast requires these entries to be PadSurface objects, and pads must
                        // hold an entry at slot.number - 1 for every slot that has data.
                        PadSurface viewGroup = (PadSurface) mainActivity.padBoard.pads.get(padIndex);
                        TiledPadSprite group = viewGroup.group;
                        // Surface and pad data are linked both ways, here and at padData.surface
                        // below. refresh() runs only after both links and the tile, button and
                        // background are set.
                        viewGroup.listener = padData;

                        // Each color index selects every second tile.
                        switch (padData.getColor()) {
                            // Colors outside 0 to 7 leave the tile index unchanged.
                            case 0:
                                group.setTileIndex(0);
                                break;
                            case 1:
                                group.setTileIndex(2);
                                break;
                            case 2:
                                group.setTileIndex(4);
                                break;
                            case 3:
                                group.setTileIndex(6);
                                break;
                            case 4:
                                group.setTileIndex(8);
                                break;
                            case 5:
                                group.setTileIndex(10);
                                break;
                            case 6:
                                group.setTileIndex(12);
                                break;
                            case 7:
                                group.setTileIndex(14);
                                break;
                        }

                        viewGroup.button.visible = padData.hasSound();
                        KitData currentKit = KitStore.currentKit;
                        SceneNode background = viewGroup.background;
                        boolean showBackground;
                        // The background shows only for highlighted pads, and only when the kit
                        // mode isn't 2.
                        if (padData.highlighted && currentKit.mode != 2) {
                            showBackground = true;
                        } else {
                            showBackground = false;
                        }

                        background.visible = showBackground;
                        padData.surface = viewGroup;
                        padData.refresh();
                    }
                }

                TextLabel oldLabel = mainActivity.padBoard.label;
                // The old label is detached only while it is still in the scene, before a new one
                // replaces it.
                if (oldLabel != null && mainActivity.scene.indexOf(oldLabel) > -1) {
                    SceneNode scene = mainActivity.scene;
                    SceneNode labelNode = mainActivity.padBoard.label;
                    AbstractCollection children = scene.children;
                    // remove() returns false when the node is absent, so setParent(null) runs only
                    // for a node that was actually removed. A null children collection skips both
                    // steps.
                    if (children != null && children.remove(labelNode)) {
                        labelNode.setParent(null);
                    }
                }

                PadBoard recordState = mainActivity.padBoard;
                KitData kitData2 = KitStore.currentKit;
                Objects.requireNonNull(kitData2);
                String kitName = kitData2.getName();
                (recordState.label = new TextLabel(recordState.font, kitName, 1)).setColor(1.0F, 1.0F, 1.0F);
                TextLabel label = recordState.label;
                float labelWidth = label.width;
                float padWidth = recordState.padWidth;
                // Long names are scaled down to 85% of the pad width and never up; pad 200 and
                // label 250 give scale 170/250 = 0.68.
                float maxWidth = 0.85F * padWidth;
                if (labelWidth > maxWidth) {
                    label.setScale(maxWidth / labelWidth);
                }

                // Centre the label on the pad.
                PadSprite pad = recordState.pad;
                float padX = pad.x;
                TextLabel label2 = recordState.label;
                // x is centred against padWidth but y against pad.height. With pad x 100, padWidth
                // 200 and label width 120, x = (200 - 120) / 2 + 100 = 140.
                float labelX = (padWidth - label2.width) / 2.0F + padX;
                float padY = pad.y;
                label2.setPosition(labelX, (pad.height - label2.height) / 2.0F + padY);
                GameEngine engine = mainActivity.engine;
                // Queued on the engine to run after 0.1.
                DelayedTask task = new DelayedTask(0.1F, new ActivityTask(mainActivity, (byte)5));
                // Adding the task to updateHandlers hands it to the engine instead of running it
                // within this call.
                engine.updateHandlers.add(task);
                if (mainActivity.refreshPending) {
                    mainActivity.refreshPads();
                }

                // onKitLoaded runs only when the flag is true.
                if (notifyLoaded) {
                    mainActivity.onKitLoaded();
                }

                return;
            }
            case 2: {
                PadEditActivity editActivity = (PadEditActivity) this.target;
                boolean hide = this.flag;
                // findViewById returns null when the layout has no edit_right_l view, and
                // setVisibility would then throw.
                FrameLayout editTextView = (FrameLayout) editActivity.findViewById(R.id.edit_right_l);
                // 8 and 0 are View.GONE and View.VISIBLE, so true hides the panel.
                editTextView.setVisibility(hide ? 8 : 0);
                return;
            }
            case 3: {
                boolean yes = this.flag;
                ChoiceCallbacks callbacks = (ChoiceCallbacks) this.target;
                // True runs onYes; false runs onNo.
                if (yes) {
                    callbacks.onYes.invoke();
                } else {
                    callbacks.onNo.invoke();
                }

                return;
            }
            // The remaining kinds pass the flag to static SDK methods. The default kind expects a
            // WebView.
            case 4:
                com.applovin.impl.adview.a.b((com.applovin.impl.adview.a) this.target, this.flag);
                return;
            case 5:
                com.mbridge.msdk.system.a.c((com.mbridge.msdk.system.a) this.target, this.flag);
                return;
            case 6:
                com.inmobi.media.j30.a((Context) this.target, this.flag);
                return;
            case 7:
                com.applovin.impl.q4.k((com.applovin.impl.q4) this.target, this.flag);
                return;
            default:
                // Reached for any kind outside 0 to 7, so the target must then be a WebView.
                com.applovin.impl.t8.c((WebView) this.target, this.flag);
        }

    }

}
