/*
 * Cancellable, cloneable call that exposes its jl3 request and is enqueued with a b10 callback.
 */
package unnamed;

public interface Call extends Cloneable {
	void cancel();
	
	void enqueue(b10 callback);
	
	boolean isCanceled();
	
	jl3 request();
	
	Call clone();
}
