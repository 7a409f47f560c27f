package unnamed;

public final class ConfigMessage2 extends LiteMessage implements LiteMessageOrBuilder {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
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
        LiteMessage.registerDefault(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage2()
    {
        events = items;
        attributes = events;
        labels = attributes;
        memoizedIsInitialized = 2;
        return;
    }

    @Override
    public final Object invokeMethod(int method, LiteMessage arg)
    {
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
                        return new ConfigMessage2Builder(DEFAULT_INSTANCE);
                    }
                }
                else
                {
                    return new ConfigMessage2();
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
