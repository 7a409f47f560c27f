/*
 * Packs many unrelated deferred jobs into one Runnable: the constructor stores a target and a kind
 * code, and run switches on the kind, casts the target to the type that case expects and does one
 * step of work on it. Several cases repost themselves to a handler or to the view's animation
 * queue until a condition fails (auto-scroll, drag-scroll, playhead and player progress), and case
 * 24 reposts on every run. Other cases act once, such as clearing flags, releasing a loader or
 * rebuilding a menu, while cases 0 and 20 loop on the calling thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.dalvelio.pads.R;
import br.com.dalvelio.pads.edit.PadEditActivity;
import br.com.dalvelio.pads.edit.PadTrimActivity;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.util.HorizontalListView;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;
import com.mbridge.msdk.nativex.view.RollingBCView;

import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import ralvaria.com.kolbaudiolib.player.OboePlayer;
import ralvaria.com.kolbaudiolib.recorder.KolbRecordFragment;
import ralvaria.com.kolbaudiolib.recorder.WaveformLayerView;

/**
 * The target must be of the type that the case for kind casts to, or run throws
 * ClassCastException.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Values 0 to 28 have their own case; every other value falls to the default branch.
     */
    public final byte kind;
    /**
     * Shared with the case's owner, which later runs read and change, so state set on it carries
     * from one run to the next.
     */
    public final Object target;

    public BackgroundTask(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.kind) {
			case 0:
				// ReferenceQueue.remove blocks until a reference is enqueued, so this case holds
				// its thread for as long as it runs.
				ReferenceTracker referenceTracker = (ReferenceTracker) this.target;
				// Drains the reference queue until the thread is interrupted.
				while (true) {
					try {
						referenceTracker.cleanupReference((TrackedReference) ((ReferenceQueue) referenceTracker.referenceQueue).remove());
					} catch (InterruptedException unused) {
						// Throwing InterruptedException clears the interrupt status; setting it
						// again lets the thread's owner still see the interrupt.
						Thread.currentThread().interrupt();
						return;
					}
				}
			case 1:
                // Each run scrolls the list once by an amount derived from the ramp, then posts
                // itself for the next animation frame while scrolling continues.
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                PopupListView popupListView = autoScroller.target;
                ScrollRamp scrollRamp = autoScroller.scroller;
                if (autoScroller.animating) {
                    // A reset starts the ramp at the current time with no stop time, so the
                    // ramp-down check below lets scrolling go on.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long uptimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollRamp.startTime = uptimeMillis;
                        scrollRamp.stopTime = -1L;
                        scrollRamp.deltaTime = uptimeMillis;
                        scrollRamp.stopValue = 0.5f;
                    }
                    // A stop time of zero or less means no stop was requested; once one is set,
                    // scrolling goes on only until the ramp-down duration after it has passed.
                    if (scrollRamp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollRamp.stopTime + scrollRamp.rampDownDuration) {
                        if (autoScroller.shouldAnimate()) {
                            if (autoScroller.needsCancel) {
                                autoScroller.needsCancel = false;
                                long uptimeMillis2 = SystemClock.uptimeMillis();
                                // Action 3 is MotionEvent.ACTION_CANCEL, so the list receives a
                                // cancel for its current touch gesture before auto-scroll moves
                                // it; needsCancel makes this happen once.
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                                popupListView.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            // deltaTime was set by the reset above, so a zero here means the ramp
                            // was never started.
                            if (scrollRamp.deltaTime != 0) {
                                long now = AnimationUtils.currentAnimationTimeMillis();
                                float value = scrollRamp.getValueAt(now);
                                long elapsedMillis = now - scrollRamp.deltaTime;
                                scrollRamp.deltaTime = now;
                                // The factor 4v - 4v² peaks at 1 when v is 0.5 and is 0 at v 0 or
                                // 1; for v 0.25, 16 ms elapsed and velocity 2, the delta is 16 ×
                                // 0.75 × 2 = 24 pixels.
                                int scrollDelta = (int) (elapsedMillis * (value * 4.0f + -4.0f * value * value) * scrollRamp.targetVelocity);
                                autoScroller.listTarget.scrollListBy(scrollDelta);
                                WeakHashMap animators = ViewAnimatorRegistry.animators;
                                // deltaTime now holds this frame's time, so the next frame's
                                // elapsed time counts from here.
                                popupListView.postOnAnimation(this);
                                return;
                            }
                            Assertions.fail("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        autoScroller.animating = false;
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
			case 2:
				SettleTracker settleTracker = (SettleTracker) this.target;
				// The flag is cleared on every run, whichever branch follows.
				settleTracker.settlingPosted = false;
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
				DragHelper viewDragHelper = bottomSheetBehavior.Q;
				// The helper may be null; then only the P check below decides whether F is called.
				if (viewDragHelper != null && viewDragHelper.continueSettling()) {
					settleTracker.continueSettlingTo(settleTracker.targetState);
					return;
				} else if (bottomSheetBehavior.P == 2) {
					bottomSheetBehavior.F(settleTracker.targetState);
					return;
				} else {
					return;
				}
			case 3:
				androidx.fragment.app.g dialogHost = (androidx.fragment.app.g) this.target;
				dialogHost.d.onDismiss(dialogHost.l);
				return;
			case 4:
				PopupListView hoverList = (PopupListView) this.target;
				// Clearing hoverResolver before drawableStateChanged means the refreshed drawable
				// state is computed without it.
				hoverList.hoverResolver = null;
				hoverList.drawableStateChanged();
				return;
			case 5:
				FastScrollIndicator fastScroll = (FastScrollIndicator) this.target;
				ValueAnimator valueAnimator = fastScroll.fadeAnimator;
				int state = fastScroll.animationState;
				// Only states 1 and 2 start a fade; state 1 first cancels the running animator so
				// it can be reused, and any other state leaves the animator alone.
				if (state != 1) {
					if (state != 2) {
						return;
					}
				} else {
					valueAnimator.cancel();
				}
				fastScroll.animationState = 3;
				// The fade starts from the current animated value, so a value of 0.6 fades to 0
				// over the 500 ms set below; the animator must be holding Float values for this
				// cast.
				valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
				valueAnimator.setDuration(500L);
				valueAnimator.start();
				return;
			case 6:
				((androidx.fragment.app.f) this.target).d();
				return;
			case 7:
				((androidx.fragment.app.p) this.target).x(true);
				return;
			case 8:
                DeferredRefresher refresher = (DeferredRefresher) this.target;
                // The flag is cleared before refresh runs, so refresh sees no pending request.
                refresher.refreshPending = false;
                refresher.refresh();
                return;
			case 9:
				((HorizontalListView) this.target).requestLayout();
				return;
			case 10:
                DragScrollHelper scrollHelper = (DragScrollHelper) this.target;
                DragCallback dragCallback = scrollHelper.callback;
                // With nothing selected no scroll happens and the task is not posted again.
                if (scrollHelper.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long scrollStartTime = scrollHelper.dragScrollStartTime;
                    // Long.MIN_VALUE marks that no drag-scroll is in progress, so the first frame
                    // passes an elapsed time of 0.
                    long elapsed = scrollStartTime != Long.MIN_VALUE ? currentTimeMillis - scrollStartTime : 0L;
                    RecyclerView.LayoutManager layoutManager = scrollHelper.recyclerView.getLayoutManager();
                    Rect rect = scrollHelper.tmpRect;
                    // The rect is created once and reused on later frames to hold the selected
                    // item's decoration insets.
                    if (rect == null) {
                        rect = new Rect();
                        scrollHelper.tmpRect = rect;
                    }
                    layoutManager.calculateItemDecorationsForChild(scrollHelper.selected.itemView, rect);
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        // scrollX starts as how far the item's left edge, less its decoration and
                        // the padding, lies from the list's left edge; e.g. start 10, dx -30,
                        // inset 0, padding 8 gives -28.
                        int left = (int) (scrollHelper.selectedStartX + scrollHelper.dx);
                        scrollX = (left - scrollHelper.tmpRect.left) - scrollHelper.recyclerView.getPaddingLeft();
                        float dx = scrollHelper.dx;
                        // A negative overshoot while dragging left is kept as is; dragging right
                        // measures overshoot past the right edge instead, and no drag or no
                        // overshoot gives 0.
                        if (!(dx < 0.0f) || scrollX >= 0) {
                            if (dx > 0.0f) {
                                scrollX = ((scrollHelper.selected.itemView.getWidth() + left) + scrollHelper.tmpRect.right) - (scrollHelper.recyclerView.getWidth() - scrollHelper.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                scrollX = 0;
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        int top = (int) (scrollHelper.selectedStartY + scrollHelper.dy);
                        int overshootY = (top - scrollHelper.tmpRect.top) - scrollHelper.recyclerView.getPaddingTop();
                        float dy = scrollHelper.dy;
                        // Same rule as the horizontal case: a negative overshoot when dragging up,
                        // a positive one past the bottom edge when dragging down, else 0.
                        if (!(dy < 0.0f) || overshootY >= 0) {
                            if (dy > 0.0f) {
                                overshootY = ((scrollHelper.selected.itemView.getHeight() + top) + scrollHelper.tmpRect.bottom) - (scrollHelper.recyclerView.getHeight() - scrollHelper.recyclerView.getPaddingBottom());
                                if (overshootY > 0) {
                                    scrollY = overshootY;
                                }
                            }
                        } else {
                            scrollY = overshootY;
                        }
                    }
                    if (scrollX != 0) {
                        RecyclerView scrollTarget = scrollHelper.recyclerView;
                        int width = scrollHelper.selected.itemView.getWidth();
                        scrollHelper.recyclerView.getWidth();
                        // The callback turns the raw overshoot, the item size and the elapsed time
                        // into the pixels to scroll this frame.
                        scrollX = dragCallback.interpolateScroll(scrollTarget, width, scrollX, elapsed);
                    }
                    if (scrollY != 0) {
                        RecyclerView scrollTarget2 = scrollHelper.recyclerView;
                        int height = scrollHelper.selected.itemView.getHeight();
                        scrollHelper.recyclerView.getHeight();
                        scrollY = dragCallback.interpolateScroll(scrollTarget2, height, scrollY, elapsed);
                    }
                    if (scrollX != 0 || scrollY != 0) {
                        // The start time is recorded only on the first frame that really scrolls,
                        // so elapsed grows for as long as scrolling goes on.
                        if (scrollHelper.dragScrollStartTime == Long.MIN_VALUE) {
                            scrollHelper.dragScrollStartTime = currentTimeMillis;
                        }
                        scrollHelper.recyclerView.scrollBy(scrollX, scrollY);
                        RecyclerView.ViewHolder selected = scrollHelper.selected;
                        if (selected != null) {
                            scrollHelper.moveIfNecessary(selected);
                        }
                        // Any queued scrollRunnable is removed before this task is posted for the
                        // next frame.
                        scrollHelper.recyclerView.removeCallbacks(scrollHelper.scrollRunnable);
                        WeakHashMap viewAnimators = ViewAnimatorRegistry.animators;
                        scrollHelper.recyclerView.postOnAnimation(this);
                        return;
                    }
                    // A frame with nothing to scroll ends the drag-scroll, so the next one starts
                    // timing from zero again.
                    scrollHelper.dragScrollStartTime = Long.MIN_VALUE;
                    return;
                }
                return;
			case 11:
                StreamConnection connection = (StreamConnection) this.target;
                // The pending connection becomes the active one, and the pending slot is emptied
                // for the next.
                connection.activeConnection = connection.pendingConnection;
                connection.pendingConnection = null;
                StreamCallback streamCallback = new StreamCallback(connection, (byte) 1);
                StreamEvent streamEvent = new StreamEvent(connection, streamCallback, (byte) 2);
                connection.dispatch("fireOpenConnection", streamEvent);
                return;
			case 12:
				Object pendingValue;
				// Taking the value and resetting the slot to NOT_SET happen together under
				// dataLock; setValue runs after the lock is released, so its work stays outside
				// the synchronized block.
				synchronized (((ObservableValue) this.target).dataLock) {
					pendingValue = ((ObservableValue) this.target).pendingData;
					((ObservableValue) this.target).pendingData = ObservableValue.NOT_SET;
				}
				((ObservableValue) this.target).setValue(pendingValue);
				return;
			case 13:
				ProgressiveLoader loader = (ProgressiveLoader) this.target;
				SampleBuffer[] sampleBuffers = loader.sampleQueues;
				int length = sampleBuffers.length;
				int i = 0;
				// Each sample buffer is reset, and any session it holds is released and cleared
				// with its downstream format.
				while (i < length) {
					SampleBuffer sampleBuffer = sampleBuffers[i];
					sampleBuffer.reset(true);
					if (sampleBuffer.currentSession != null) {
						sampleBuffer.currentSession.release(sampleBuffer.sessionDispatcher);
						sampleBuffer.currentSession = null;
						sampleBuffer.downstreamFormat = null;
					}
					i++;
				}
				ExtractorHolder holder = loader.extractorHolder;
				Extractor extractor = (Extractor) holder.extractor;
				// The extractor is released only if one exists, but extractorInput is cleared
				// either way.
				if (extractor != null) {
					extractor.release();
					holder.extractor = null;
				}
				holder.extractorInput = null;
				return;
			case 14:
                PadEditActivity padEditActivity = (PadEditActivity) this.target;
                OboePlayer editPlayer = padEditActivity.player;
                // Without a player the duration defaults to 1.0.
                double duration = editPlayer != null ? editPlayer.getDuration() : 1.0d;
                // A trim end of zero or less, or past the duration, is pulled back to the
                // duration, and a rate of zero or less becomes 1.0.
                if ((padEditActivity.getTrimEnd() <= 0.0d || padEditActivity.getTrimEnd() > duration) && duration > 0.0d) {
                    padEditActivity.trimEnd = duration;
                }
                if (padEditActivity.rate <= 0.0d) {
                    padEditActivity.rate = 1.0d;
                }
                OboePlayer editPlayer2 = padEditActivity.player;
                double position = editPlayer2 != null ? editPlayer2.getPosition() : 0.0d;
                // The position is compared with the trim end as a fraction of the duration; with
                // duration 4.0 and trim end 3.0 the limit is 0.74, so position 0.75 hides the
                // cursor with -1 and stops polling.
                if (position > (padEditActivity.getTrimEnd() / duration) - 0.01d) {
                    ((WaveformLayerView) padEditActivity.findViewById(R.id.waveform_layer_view)).setCursor(-1.0d);
                } else {
                    ((WaveformLayerView) padEditActivity.findViewById(R.id.waveform_layer_view)).setCursor(position);
                    // While playback stays before the trim end, the cursor is updated and the
                    // check repeats every 10 ms.
                    padEditActivity.handler.postDelayed(this, 10L);
                }
                return;
			case 15:
                PadTrimActivity padTrimActivity = (PadTrimActivity) this.target;
				int trimFlags = PadTrimActivity.FLAGS;
                // Unlike case 14, only negative trim end and rate values are replaced, and the
                // duration comes from the activity, not the player.
                if (padTrimActivity.getTrimEnd() < 0.0d) {
                    padTrimActivity.trimEnd = padTrimActivity.getDuration();
                }
                if (padTrimActivity.getRate() < 0.0d) {
                    padTrimActivity.rate = 1.0d;
                }
                OboePlayer trimPlayer = padTrimActivity.player;
                double trimPosition = trimPlayer != null ? trimPlayer.getPosition() : 0.0d;
                if (trimPosition > (padTrimActivity.getTrimEnd() / padTrimActivity.getDuration()) - 0.01d) {
                    ((WaveformLayerView) padTrimActivity.findViewById(R.id.waveform_layer_view)).setCursor(-1.0d);
                } else {
                    // Here the cursor view is looked up in the record fragment's view, while the
                    // end-of-trim branch above uses the activity's view.
                    WaveformLayerView cursorView = (WaveformLayerView) ((KolbRecordFragment) padTrimActivity.recordFragment.getValue()).requireView().findViewById(R.id.waveform_layer_view);
                    OboePlayer trimPlayer2 = padTrimActivity.player;
                    cursorView.setCursor(trimPlayer2 != null ? trimPlayer2.getPosition() : 0.0d);
                    padTrimActivity.handler.postDelayed(this, 10L);
                }
                return;
			case 16:
				QueuedRequest request = (QueuedRequest) this.target;
				request.owner.onRequestReady(request);
				return;
			case 17:
				SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
				// Only when f is set does this ask the input method service to show the keyboard
				// for the field; f is then cleared, so later runs do nothing until it is set
				// again.
				if (searchAutoComplete.f) {
					((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
					searchAutoComplete.f = false;
					return;
				}
				return;
			case 18:
                SequencerActivity sequencerActivity = (SequencerActivity) this.target;
                // The playhead is advanced and polled every 10 ms only while playState is 2; any
                // other state ends the polling.
                if (sequencerActivity.playState == 2) {
                    sequencerActivity.updatePlayhead();
                    sequencerActivity.handler.postDelayed(this, 10L);
                    return;
                }
                return;
			case 19:
				((StaggeredGridLayoutManager) this.target).d();
				return;
			case 20:
                while (true) {
                    serviceClientGrpc taskRunner = (serviceClientGrpc) this.target;
                    QueuedTask task;
                    // Only the next-task lookup runs under the runner's lock; the task itself runs
                    // outside it.
                    synchronized (taskRunner) {
                        task = taskRunner.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueue taskQueue = task.queue;
                    serviceClientGrpc runner = (serviceClientGrpc) this.target;
                    boolean isLoggable = serviceClientGrpc.logger.isLoggable(Level.FINE);
                    long startNanos;
                    // Timing is measured only when FINE logging is on; otherwise startNanos stays
                    // -1 and is never read.
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        TaskLog.log(task, taskQueue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        runner.runTask(task);
                    } catch (Throwable th) {
                        try {
                            ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                            throw th;
                        } finally {
                            // The failure is logged with its run time even though the rethrow ends
                            // this loop.
                            if (isLoggable) {
                                TaskLog.log(task, taskQueue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLog.log(task, taskQueue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
			case 21:
				View endIconView = ((TextInputLayout) this.target).c.g;
				endIconView.performClick();
				endIconView.jumpDrawablesToCurrentState();
				return;
			case 22:
				((Toolbar) this.target).w();
				return;
			case 23:
				ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
				Window.Callback callback = menuHost.windowCallback;
				Menu menu = menuHost.getMenu();
				// Change dispatch is paused only when the menu is a MenuModel, so the clear and
				// rebuild below reach listeners at most as one change.
				MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
				if (menuModel != null) {
					menuModel.stopDispatchingChanges();
				}
				try {
					menu.clear();
					// If the callback declines to create or to prepare the panel, the menu is
					// cleared again and left empty; onPreparePanel is not called when
					// onCreatePanelMenu returns false.
					if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
						menu.clear();
						return;
					}
					return;
				} finally {
					// Dispatch is restarted even when a callback throws.
					if (menuModel != null) {
						menuModel.startDispatchingChanges();
					}
				}
			case 24:
                VelocitySettingsActivity velocitySettingsActivity = (VelocitySettingsActivity) this.target;
				int velocityFlags = VelocitySettingsActivity.FLAGS;
                velocitySettingsActivity.updateMeter();
                // Unlike the other polling cases, the meter reposts every 50 ms with no stop
                // condition.
                velocitySettingsActivity.handler.postDelayed(this, 50L);
                return;
			case 25:
				((DragHelper) this.target).setDragState(0);
				return;
			case 26:
				RollingBCView rollingBCView = (RollingBCView) this.target;
				// The scroll state is reset to 0 before populate runs.
				rollingBCView.setScrollState(0);
				rollingBCView.populate();
				return;
			case 27:
				com.bytedance.sdk.openadsdk.core.kus.uq.rz progressSource = (com.bytedance.sdk.openadsdk.core.kus.uq.rz) this.target;
				// With no player nothing is done, and the task is not posted again.
				if (PlayerStateAccess.getPlayer(progressSource) != null) {
					long currentPosition = progressSource.um();
					// Stall checks start only after a position above 0 has been seen and a last
					// position recorded.
					if (currentPosition > 0 && progressSource.noq() && PlayerStateAccess.getLastPosition(progressSource) != Long.MIN_VALUE) {
						try {
							if (PlayerStateAccess.getLastPosition(progressSource) == currentPosition) {
								// Stall time grows by one check interval per unchanged sample;
								// with a 200 ms interval, the third unchanged sample finds 400 and
								// reports buffering once.
								if (!PlayerStateAccess.isBuffering(progressSource) && PlayerStateAccess.getStallTime(progressSource) >= 400) {
									PlayerStateAccess.notifyInfo(progressSource, 701, 800);
									PlayerStateAccess.setBuffering(progressSource, true);
								}
								PlayerStateAccess.setStallTime(progressSource, PlayerStateAccess.getStallTime(progressSource) + PlayerStateAccess.getCheckInterval(progressSource));
							} else {
								// When the position moves again after buffering, the stall time is
								// added to the total buffering time before stall and buffering are
								// reset.
								if (PlayerStateAccess.isBuffering(progressSource)) {
									PlayerStateAccess.setTotalBufferingTime(progressSource, PlayerStateAccess.getTotalBufferingTime(progressSource) + PlayerStateAccess.getStallTime(progressSource));
									PlayerStateAccess.notifyInfo(progressSource, 702, 800);
									PlayerStateAccess.getTotalBufferingTime(progressSource);
									PlayerStateAccess.onBufferingEnd(progressSource);
								}
								PlayerStateAccess.setStallTime(progressSource, 0L);
								PlayerStateAccess.setBuffering(progressSource, false);
							}
						} catch (Throwable th2) {
							com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "aN0AkAe1aPeMS85YniayKUv+KIdH7Q==", "Sfsj", 160);
							th2.getMessage();
						}
					}
					// Progress is reported only when the position changed, but the last position
					// is recorded on every sample once xh is above 0.
					if (progressSource.xh() > 0) {
						if (PlayerStateAccess.getLastPosition(progressSource) != currentPosition) {
							PlayerStateAccess.notifyProgress(progressSource, currentPosition, progressSource.xh());
						}
						PlayerStateAccess.setLastPosition(progressSource, currentPosition);
					}
					// When ahm holds, a final progress report at xh of xh is sent and polling
					// stops; otherwise the check repeats after one interval if a handler exists.
					if (progressSource.ahm()) {
						PlayerStateAccess.notifyProgress(progressSource, progressSource.xh(), progressSource.xh());
					} else if (PlayerStateAccess.getHandler(progressSource) != null) {
						PlayerStateAccess.getHandler(progressSource).postDelayed(this, PlayerStateAccess.getCheckInterval(progressSource));
					}
				}
				return;
			case 28:
                zaar availabilityTask = (zaar) this.target;
                Context context = availabilityTask.c;
                // getAndSet lets only the run that finds the flag false cancel the notification;
                // later runs skip it.
                if (!GooglePlayServicesUtilLight.a.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        // A SecurityException from the cancel is logged and suppressed, so the run
                        // still returns normally.
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }
                return;
            // Every kind above 28, and any negative kind, treats the target as zabk and calls a().
            default:
                ((zabk) this.target).a();
            return;
		}
	}
}
