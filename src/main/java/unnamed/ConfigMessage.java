/*
 * Message type whose dynamicMethod answers numbered requests by reading or recording an
 * initialization byte, or by returning schema info, a new message, a builder or the shared
 * default. The static block registers that default with LiteMessage when the class loads.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage implements MessageContract {
    private int bitField;
    private ConfigSettings settings;
    private int count;
    private byte memoizedInitialized = 2;
    private int syntax = 1;

    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    @Override
    public final Object dynamicMethod(int method, LiteMessage instance) {
        // Codes are shifted down by one: 1 reads the stored byte, 3 gives schema info, 4 a new
        // message, 5 a builder and 6 the default.
        switch (method - 1) {
            case 0:
                return this.memoizedInitialized;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.VERIFIER, "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Code 2 and any unlisted code end up here, storing 1 when an instance is passed and 0
            // when it is null, which replaces the initial 2.
            default:
                if (instance != null) {
                    this.memoizedInitialized = 1;
                    return null;
                } else {
                    this.memoizedInitialized = 0;
                    return null;
                }
        }
    }

    static {
        LiteMessage.registerDefault(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
