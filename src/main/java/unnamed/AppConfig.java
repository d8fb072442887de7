/*
 * Holds one flavour's feature settings. The nested Builder writes straight into a single
 * AppConfig, and build returns that same object, so setter calls made after build still change it.
 * The getters read back the account level, level, user type, transfers flag and services flag.
 * configure and the remaining is/use queries return false whatever was set.
 */
package unnamed;

/**
 * The feature configuration of one flavour, built once by Francy.configure(). A flag that no
 * setter feeds keeps its plain default.
 */
public class AppConfig {
    private AccountLevel accountLevel;
    private Level level;
    private int apiLevel;
    private boolean logging;
    private boolean showBalance;
    private boolean showBills;
    private boolean showCards;
    private boolean showHistory;
    private boolean showLoans;
    private boolean showNotifications;
    private boolean showOffers;
    private boolean showProfile;
    private boolean showReports;
    private boolean showServices;
    private boolean showSettings;
    private boolean showStatement;
    private boolean showTransfers;
    private UserType userType;

    /**
     * Null until setAccountLevel is called; getLevel likewise stays null until setLevel.
     */
    public AccountLevel getAccountLevel() {
        return accountLevel;
    }

    public Level getLevel() {
        return level;
    }

    public UserType getUserType() {
        return userType;
    }

    public boolean isTransferEnabled() {
        return showTransfers;
    }

    /**
     * Backed by showServices, so setShowServices is what turns mobile services on.
     */
    public boolean isMobileServicesEnabled() {
        return showServices;
    }

    /**
     * Returns false regardless of the fields, as every query below does.
     */
    public boolean configure() {
        return false;
    }

    public boolean isClientManagementEnabled() {
        return false;
    }

    public boolean isCurrencyExchangeEnabled() {
        return false;
    }

    public boolean isDirectRemittance() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isExpressEnabled() {
        return false;
    }

    public boolean isLiveRatesHidden() {
        return false;
    }

    public boolean isMerchantPayEnabled() {
        return false;
    }

    public boolean isOnline() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isReferenceMode() {
        return false;
    }

    public boolean isRemittanceEnabled() {
        return false;
    }

    public boolean isSmsOffersEnabled() {
        return false;
    }

    public boolean useAlternateCurrencyCodes() {
        return false;
    }

    public boolean useHttps() {
        return false;
    }

    public static class Builder {
        /**
         * Created once per Builder. Each setter changes it in place and returns this so calls can
         * be chained.
         */
        private final AppConfig config = new AppConfig();

        /**
         * Each call gives a new Builder and therefore a new config.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setAccountLevel(AccountLevel accountLevel) {
            config.accountLevel = accountLevel;
            return this;
        }

        public Builder setLevel(Level level) {
            config.level = level;
            return this;
        }

        public Builder setApiLevel(int apiLevel) {
            config.apiLevel = apiLevel;
            return this;
        }

        public Builder setLogging(boolean logging) {
            config.logging = logging;
            return this;
        }

        public Builder setShowBalance(boolean show) {
            config.showBalance = show;
            return this;
        }

        public Builder setShowBills(boolean show) {
            config.showBills = show;
            return this;
        }

        public Builder setShowCards(boolean show) {
            config.showCards = show;
            return this;
        }

        public Builder setShowHistory(boolean show) {
            config.showHistory = show;
            return this;
        }

        public Builder setShowLoans(boolean show) {
            config.showLoans = show;
            return this;
        }

        public Builder setShowNotifications(boolean show) {
            config.showNotifications = show;
            return this;
        }

        public Builder setShowOffers(boolean show) {
            config.showOffers = show;
            return this;
        }

        public Builder setShowProfile(boolean show) {
            config.showProfile = show;
            return this;
        }

        public Builder setShowReports(boolean show) {
            config.showReports = show;
            return this;
        }

        public Builder setShowServices(boolean show) {
            config.showServices = show;
            return this;
        }

        public Builder setShowSettings(boolean show) {
            config.showSettings = show;
            return this;
        }

        public Builder setShowStatement(boolean show) {
            config.showStatement = show;
            return this;
        }

        public Builder setShowTransfers(boolean show) {
            config.showTransfers = show;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so every build call on one
         * Builder gives the same object.
         */
        public AppConfig build() {
            return config;
        }
    }
}
