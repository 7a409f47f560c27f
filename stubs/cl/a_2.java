// Stand-in for the game engine's timer callback.
package cl;

public interface a_2 {
    void a(b_2 handler);
}
