/*
 * Turns a View's detach-from-window callbacks into an Observable. Each subscription registers its
 * own listener on the view, and each detach emits the shared SIGNAL object; the stream never
 * completes on its own and ends only when disposed.
 */
package com.trello.rxlifecycle2.android;

import android.view.View;

import io.reactivex.android.MainThreadDisposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits a signal each time the view is detached from its window.
 */
final class ViewDetachesOnSubscribe implements ObservableOnSubscribe<Object> {
  static final Object SIGNAL = new Object();
  final View view;

  public ViewDetachesOnSubscribe(View view) {
    this.view = view;
  }

  @Override
  public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
    // Throws unless called on the main thread, because the listener is added to the view right
    // here.
    MainThreadDisposable.verifyMainThread();
    EmitterListener listener = new EmitterListener(emitter);
    // Disposing the subscription then runs onDispose, which removes this same listener from the
    // view.
    emitter.setDisposable(listener);
    view.addOnAttachStateChangeListener(listener);
  }

  class EmitterListener extends MainThreadDisposable
      implements View.OnAttachStateChangeListener {
    final ObservableEmitter<Object> emitter;

    public EmitterListener(ObservableEmitter<Object> emitter) {
      this.emitter = emitter;
    }

    @Override
    protected void onDispose() {
      view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
      // No op
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      // Every detach emits the same shared object, so subscribers learn only that a detach
      // happened, not which view or how many times before.
      emitter.onNext(SIGNAL);
    }
  }
}
