package rx.android;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Subscription whose {@link #onUnsubscribe()} is called only once and always on the main thread.
 */
public abstract class MainThreadSubscription implements Subscription {
	/**
	 * Flips once; compareAndSet makes onUnsubscribe() run at most once, even when unsubscribe is called
	 * concurrently.
	 */
	private final AtomicBoolean unsubscribed = new AtomicBoolean();

	/**
	 * Convenience method for asserting that the current thread is main.
	 *
	 * @throws IllegalStateException if not.
	 */
	public static void verifyMainThread() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
		}
	}

	@Override
	public final boolean isUnsubscribed() {
		return unsubscribed.get();
	}

	@Override
	public final void unsubscribe() {
		if (unsubscribed.compareAndSet(false, true)) {
			// On the main thread onUnsubscribe() runs before unsubscribe returns. From other threads
			// isUnsubscribed() is already true before onUnsubscribe() has run.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				onUnsubscribe();
			} else {
				AndroidSchedulers.mainThread()
						.createWorker()
						.schedule(new Action0() {
							@Override
							public void call() {
								MainThreadSubscription.this.onUnsubscribe();
							}
						});
			}
		}
	}

	/**
	 * Invoked when {@link #unsubscribe()} is called and executes on the Android main thread. This is only called once.
	 */
	protected abstract void onUnsubscribe();
}
