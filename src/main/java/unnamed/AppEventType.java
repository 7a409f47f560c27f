package unnamed;

public enum AppEventType {
    MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS;

    private AppEventType() {
    }
}
