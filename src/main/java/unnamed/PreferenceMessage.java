/*
 * Message type with an empty field schema. One static default instance is created and registered
 * with LiteMessage when the class loads. Builders start from that instance. invokeMethod answers
 * the runtime's numbered requests for the initialization byte, schema info, new instances,
 * builders and the default instance.
 */
package unnamed;

public final class PreferenceMessage extends ExtendableLiteMessage {
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    private byte memoizedIsInitialized = 2;

    static {
        LiteMessage.registerDefault(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    public PreferenceMessage() {
    }

    public static PreferenceMessageBuilder newBuilder() {
        return (PreferenceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PreferenceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object invokeMethod(int method, LiteMessage arg) {
        // The method number is shifted down by one. Method 1 reads the stored byte. Method 2, and
        // any unlisted number, stores 1 for a non-null argument or 0 for null. Methods 3 to 6
        // return schema info, a new message, a builder and the default instance.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", (Object[]) null);
            case 3:
                return new PreferenceMessage();
            case 4:
                return new PreferenceMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
