/*
 * Runs tasks on a fixed pool of worker threads: a(d) wraps the task in b together with this
 * executor, submits it and returns the resulting Future inside a c. dispose stops new submissions
 * and blocks until tasks already submitted have finished.
 */
package com.badlogic.gdx.utils.a;

import com.badlogic.gdx.utils.f;
import com.badlogic.gdx.utils.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class a implements f {
	private ExecutorService a;

	/**
	 * maxConcurrent must be at least 1, or newFixedThreadPool throws IllegalArgumentException.
	 */
	public a (int maxConcurrent) {
		this.a = Executors.newFixedThreadPool(maxConcurrent);
	}

	public final c a (d task) {
		return new c(this.a.submit(new b(this, task)));
	}

	@Override
	public final void dispose() {
		this.a.shutdown();

		try {
			// An interruption while waiting is rethrown as h with the cause attached.
			this.a.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new h("Couldn't shutdown loading thread", e);
		}
	}
}
