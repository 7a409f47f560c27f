/*
 * Holds a message whose single shared default instance is registered with LiteMessage when the
 * class loads. invokeMethod maps an integer code to one action: report or store the memoized byte,
 * or return a field table, a new empty message, a builder or the default instance. All fields are
 * private, and only the constructor sets any of them.
 */
package unnamed;

public final class SessionInfoMessage extends LiteMessage implements LiteMessageOrBuilder {
    /**
     * DEFAULT_INSTANCE is declared before the static block, so it already exists when the block
     * registers it.
     */
    private static final SessionInfoMessage DEFAULT_INSTANCE = new SessionInfoMessage();
    private int bitField0;
    private long timestamp;
    private int version;
    private int count;
    private String name = "";
    private String sessionId = "";
    private String appVersion = "";
    private String locale = "";
    private String platform = "";
    private String model = "";
    private Header header;
    private ProtoList items = ProtoArrayList.EMPTY;
    private ProtoList events;
    private ProtoList attributes;
    private ProtoList labels;
    private Metadata metadata;
    private byte memoizedIsInitialized;

    static {
        LiteMessage.registerDefault(SessionInfoMessage.class, DEFAULT_INSTANCE);
    }

    public SessionInfoMessage()
    {
        // All three lists are aliased to items, so all four start as the same ProtoArrayList.EMPTY
        // object.
        events = items;
        attributes = events;
        labels = attributes;
        memoizedIsInitialized = 2;
    }

    @Override
    public final Object invokeMethod(int method, LiteMessage arg)
    {
        // Codes shift down by one. Code 1 returns the memoized byte, 3 the field table, 4 a new
        // message, 5 a builder and 6 the default. Code 2 and all others store: a null arg gives 0,
        // a non-null arg 1.
        method -= 1;

        if (method != 0)
        {
            if (method != 2)
            {
                if (method != 3)
                {
                    if (method != 4)
                    {
                        if (method != 5)
                        {
                            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);

                            return null;
                        }
                        else
                        {
                            return DEFAULT_INSTANCE;
                        }
                    }
                    else
                    {
                        return new SessionInfoMessageBuilder(DEFAULT_INSTANCE);
                    }
                }
                else
                {
                    return new SessionInfoMessage();
                }
            }
            else
            {
                Object[] fieldInfo = {"", "", "", "", "", "", "", "", "", "", "", "",
                        EventMessage.class, "", "", "", "", LabelMessage.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            }
        }
        else
        {
            return memoizedIsInitialized;
        }
    }
}
