package games;

/** The main screen's game-services helper. */
public class GameHelper {
}
