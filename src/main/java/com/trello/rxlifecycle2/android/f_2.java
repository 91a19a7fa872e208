package com.trello.rxlifecycle2.android;

import android.view.View;

import io.reactivex.android.MainThreadDisposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits a signal each time the view is detached from its window.
 */
final class f_2 implements ObservableOnSubscribe<Object> {
  static final Object b = new Object();
  final View a;

  public f_2(View view) {
    a = view;
  }

  @Override
  public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
    // Throws unless called on the main thread, where attach-state listeners must be added.
    MainThreadDisposable.verifyMainThread();
    a_2 listener = new a_2(emitter);
    emitter.setDisposable(listener);
    a.addOnAttachStateChangeListener(listener);
  }

  class a_2 extends MainThreadDisposable
      implements View.OnAttachStateChangeListener {
    final ObservableEmitter<Object> b;

    public a_2(ObservableEmitter<Object> emitter) {
      this.b = emitter;
    }

    @Override
    protected void onDispose() {
      a.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
      // No op
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      // Every detach emits the same shared marker; only the event matters, never its value.
      b.onNext(f_2.b);
    }
  }
}
