/*
 * Builds the dashboard menus as MenuList objects of DashboardItem entries. Each entry pairs a
 * label, a fragment or sub-menu to open and a drawable icon, and some add a key and a subtitle.
 * Every getter makes a new list and new fragment instances on each call, so callers get fresh
 * screens. Which entries appear depends on feature flags from Francy.getConfig(), the account
 * level, the session's numeric Type and the app name held by SessionManager. getServiceItems calls
 * getTransferItems and copies its result in, so any change to the transfer list also changes the
 * services menu.
 */
package unnamed;

import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;

public class Menus {

    /**
     * The order of steps matters here, because the two fallback checks at the end count what the
     * earlier conditions added. For example, with transfers and currency exchange disabled, a Pro
     * account and session Type not 3, the list is still empty when the fallbacks run, so it ends
     * with at most two entries.
     */
    public static MenuList getAccountItems() {
        MenuList items = new MenuList();
        // The transfer entry needs both a user type other than Remitty and the transfer flag. It
        // opens the TransferMenu sub-menu, not a single screen.
        if (Francy.getConfig().getUserType() != UserType.Remitty && Francy.getConfig().isTransferEnabled())
            items.add(new DashboardItem("الحوالات", new TransferMenu(), R.drawable.ic_transfer_exchange, "قم بتحويل / سحب / أرسال مبالغ مالية "));
        if (Francy.getConfig().isCurrencyExchangeEnabled())
            items.add(new DashboardItem("بيع وشراء العملات", new CurrencyMenu(), R.drawable.ic_currency_exchanger, "قم  ببيع او شراء العملات الأجنبية من رصيدك"));

        // Pro accounts get no profile entry here, the reverse of getReportItems, which adds its
        // balance entries only for Pro.
        if (Francy.getConfig().getAccountLevel() != AccountLevel.Pro)
            items.add(new DashboardItem("", "حسابي", new ProfileFragment(), R.drawable.ic_my_account));

        // Client management needs session Type 3 and the client management flag at the same time.
        if (SessionManager.getSession().Type == 3 && Francy.getConfig().isClientManagementEnabled())
            items.add(new DashboardItem("", "إدارة العملاء", new ManageClientsFragment(), R.drawable.ic_clients_gradient));

        // Fallback entries are only added while fewer than three items are shown
        if (items.size() < 3)
            if (Francy.getConfig().isMerchantPayEnabled() && SessionManager.getSession().Type != 4)
                items.add(new DashboardItem("MerchPay", "سداد تاجر", new MerchantPayFragment(), R.drawable.ic_pay_merchant, "فم بدفع قيمة مشترياتك التجارية عبر التجار المسجلين لدينا "));

        // The size is checked again after the merchant entry may have been added. With two items
        // already present, the merchant entry takes the third slot and this manual pay entry is
        // skipped.
        if (items.size() < 3)
            if (SessionManager.getAppName() != "lawi")
                items.add(new DashboardItem("", "طلب سداد يدوي", new ManualPayFragment(), R.drawable.ic_manual_pay));
        return items;
    }



    /**
     * Returns the five bill types in fixed order. The first argument is the key, and the fragment
     * gets the same key and title. The two utility entries open UtilityBillFragment and the other
     * three open InternetBillFragment.
     */
    public static MenuList getBillItems() {
        MenuList items = new MenuList();

        items.add(new DashboardItem("ADSL", "الانترنت المنزلي", InternetBillFragment.newInstance("ADSL", "الانترنت المنزلي"), R.drawable.ic_internet));
        items.add(new DashboardItem("Line", "الهاتف الارضي", InternetBillFragment.newInstance("Line", "الهاتف الارضي"), R.drawable.ic_phone_line));
        items.add(new DashboardItem("Elec", "تسديد الكهرباء", UtilityBillFragment.newInstance("Elec", "تسديد الكهرباء"), R.drawable.ic_electricity));
        items.add(new DashboardItem("Water", "تسديد الماء", UtilityBillFragment.newInstance("Water", "تسديد الماء"), R.drawable.ic_water));
        items.add(new DashboardItem("TelYemen", "تسديد تليمن", InternetBillFragment.newInstance("TelYemen", "تسديد تليمن"), R.drawable.ic_telyemen));

        return items;
    }

    /**
     * The statement, operations report, license and rights entries are always added. The plain
     * client list depends on the app name check, and cash deposit is shown only for session Type
     * 1.
     */
    public static MenuList getClientItems() {
        MenuList items = new MenuList();

        if (SessionManager.getAppName() != "abualbasem")
            items.add(new DashboardItem("العملاء", new ClientsFragment(), R.drawable.ic_clients_gradient));

        items.add(new DashboardItem("كشف حساب العملاء", new ClientStatementFragment(), R.drawable.ic_transactions_list));
        items.add(new DashboardItem("تقرير عمليات العملاء", new ClientOperationsReportFragment(), R.drawable.ic_transactions_list));
        items.add(new DashboardItem("ترخيص العملاء", new ClientLicenseFragment(), R.drawable.ic_folder_shared));
        items.add(new DashboardItem("صلاحيات العملاء", new ClientRightsFragment(), R.drawable.ic_verified_user));

        if (SessionManager.getSession().Type == 1)
            items.add(new DashboardItem("أيداع نقدي", new ClientCashDepositFragment(), R.drawable.ic_deposit));

        return items;
    }

    /**
     * Both currency entries open CurrencyExchangeFragment with a TradeType argument. The live
     * rates entry also needs the rates not to be hidden in the config and must pass an app name
     * check.
     */
    public static MenuList getCurrencyItems() {
        MenuList items = new MenuList();

        items.add(new DashboardItem("SaleCurrency", "بيع عملة", CurrencyExchangeFragment.newInstance(TradeType.Buy), R.drawable.ic_currency_exchanger, "قم  ببيع  العملات الأجنبية من رصيدك"));
        items.add(new DashboardItem("BuyCurrency", "شراء عملة", CurrencyExchangeFragment.newInstance(TradeType.Sale), R.drawable.ic_currency_exchanger, "قم   بشراء العملات الأجنبية من رصيدك"));

        if (!Francy.getConfig().isLiveRatesHidden() && SessionManager.getAppName() != "sam")
            items.add(new DashboardItem("", "أسعار اللحظة", new CurrencyRatesFragment(), R.drawable.ic_current_rates, "قم  ببيع او شراء العملات الأجنبية من رصيدك"));

        return items;
    }

    /**
     * The send and receive order entries follow the transfer flag, the external entries and report
     * follow an app name check, and direct remittance follows the remittance flag.
     * TransferToClient is always appended last, so the list is never empty.
     */
    public static MenuList getTransferItems() {
        MenuList items = new MenuList();
        if (Francy.getConfig().isTransferEnabled()) {
            if (SessionManager.getAppName() != "wadaf")
                items.add(new DashboardItem("SendTransfer", "طلب أرسال حوالة", TransferOrderFragment.newInstance(true), R.drawable.ic_remittance_in));
            items.add(new DashboardItem("ReceiveTransfer", "طلب سحب حوالة", TransferOrderFragment.newInstance(false), R.drawable.ic_remittanec_out));
        }

        // These external entries reuse the SendTransfer and ReceiveTransfer keys from the order
        // entries above, so when both groups are added the list holds two entries with each key.
        if (SessionManager.getAppName() == "abualbasem") {
            items.add(new DashboardItem("SendTransfer", "طلب أرسال حوالة خارجية", ExternalTransferOrderFragment.newInstance(true), R.drawable.ic_remittance_in));
            items.add(new DashboardItem("ReceiveTransfer", "طلب سحب حوالة خارجية", ExternalTransferOrderFragment.newInstance(false), R.drawable.ic_remittanec_out));
            items.add(new DashboardItem("", "تقرير الحوالات", new TransferReportFragment(), R.drawable.ic_remitty_report));
        }

        if (Francy.getConfig().isRemittanceEnabled()) {
            items.add(new DashboardItem("RemittanceIn", "أرسال حوالة مباشره", new RemittanceInFragment(), R.drawable.ic_send_money));
            if (SessionManager.getAppName() == "amwal" || SessionManager.getAppName() == "rogimy")
                items.add(new DashboardItem("RemittanceOut", "سحب حوالة أموال", new RemittanceOutFragment(), R.drawable.ic_send_money));
        }

        items.add(new DashboardItem("TransferToClient", "تحويل الى حساب", new TransferToClientFragment(), R.drawable.ic_peer_payment));
        return items;
    }

    /**
     * Holds at most two entries: manual pay, subject to the app name check, and merchant pay.
     */
    public static MenuList getPayItems() {
        MenuList items = new MenuList();

        if (SessionManager.getAppName() != "lawi")
            items.add(new DashboardItem("طلب سداد", new ManualPayFragment(), R.drawable.ic_manual_pay));

        // Session Type 4 never gets merchant pay. The same rule is written out again in
        // getAccountItems, getPaymentItems and getServiceItems, so changing it means editing each
        // copy.
        if (Francy.getConfig().isMerchantPayEnabled() && SessionManager.getSession().Type != 4)
            items.add(new DashboardItem("سداد تاجر", new MerchantPayFragment(), R.drawable.ic_pay_merchant));

        return items;
    }

    /**
     * The bank deposit and cash deposit entries are always added. Their keys differ only in letter
     * case.
     */
    public static MenuList getPaymentItems() {
        MenuList items = new MenuList();

        if (Francy.getConfig().isMerchantPayEnabled() && SessionManager.getSession().Type != 4)
            items.add(new DashboardItem("MerchPay", "سداد تاجر", new MerchantPayFragment(), R.drawable.ic_pay_merchant));

        items.add(new DashboardItem("Deposit", "طلب إيداع بنكي", new BankDepositFragment(), R.drawable.ic_deposit));
        items.add(new DashboardItem("deposit", "طلب إيداع نقدي", new DepositOrderFragment(), R.drawable.ic_deposit, "قم بأرسال أشعار/ سند ليتم أيداع المبلغ في حسابك"));
        if (SessionManager.getAppName() != "lawi")
            items.add(new DashboardItem("", "طلب سداد يدوي", new ManualPayFragment(), R.drawable.ic_manual_pay));

        return items;
    }

    /**
     * The account sheet, operations, top-up report and orders entries always appear. The transfer
     * report follows the transfer flag, and the balances and chart entries are added only for Pro
     * accounts.
     */
    public static MenuList getReportItems() {
        MenuList items = new MenuList();

        items.add(new DashboardItem("كشف حساب", new AccountBalanceFragment(), R.drawable.ic_account_sheet));
        items.add(new DashboardItem("العمليات", new OperationsFragment(), R.drawable.ic_transaction));
        if (Francy.getConfig().isTransferEnabled())
            items.add(new DashboardItem("تقرير الحوالات", new TransferReportFragment(), R.drawable.ic_remitty_report));
        items.add(new DashboardItem("تقرير التسديدات", new TopupReportFragment(), R.drawable.ic_topup_report));
        items.add(new DashboardItem("الطلبات", new OrderReportFragment(), R.drawable.ic_orders_gradient));
        if (Francy.getConfig().getAccountLevel() == AccountLevel.Pro) {
            items.add(new DashboardItem("الأرصدة", new BalancesFragment(), R.drawable.ic_balances_gradient));
            items.add(new DashboardItem("تقرير بياني", new DashboardChartFragment(), R.drawable.ic_balance_sheet));
        }

        return items;
    }

    /**
     * This menu nests other menus: the transfer entry opens TransferMenu and the reports entry
     * opens TopMenu. The profile entry is added for every account level here, unlike in
     * getAccountItems.
     */
    public static MenuList getRechargeItems() {
        MenuList items = new MenuList();

        items.add(new DashboardItem("", "شحن فوري", new MobileTopupFragment(), R.drawable.ic_recharge));
        items.add(new DashboardItem("", "الباقات", new OffersFragment(), R.drawable.ic_offers));
        items.add(new DashboardItem("", "تسديد الفواتير", new BillsFragment(), R.drawable.pay_invoice));
        if (Francy.getConfig().isTransferEnabled())
            items.add(new DashboardItem("الحوالات", new TransferMenu(), R.drawable.ic_transfer_exchange, "قم بتحويل / سحب / أرسال مبالغ مالية "));
        if (Francy.getConfig().isMobileServicesEnabled())
            items.add(new DashboardItem("MobileService", "خدمات الهاتف", new MobileServicesFragment(), R.drawable.ic_mobile_services));
        items.add(new DashboardItem("Deposit", "طلب إيداع نقدي", new DepositOrderFragment(), R.drawable.ic_deposit));
        items.add(new DashboardItem("", "التقارير", new TopMenu(), R.drawable.ic_balances));
        items.add(new DashboardItem("", "حسابي", new ProfileFragment(), R.drawable.ic_my_account));

        return items;
    }

    /**
     * Entries are added in this order: core top-up, the mobile services group, cash deposit, the
     * whole transfer list, merchant pay, currency exchange, then entries tied to app names.
     */
    public static MenuList getServiceItems() {
        MenuList items = new MenuList();

        items.add(new DashboardItem("", "شحن فوري", new MobileTopupFragment(), R.drawable.ic_recharge));
        items.add(new DashboardItem("", "الباقات", new OffersFragment(), R.drawable.ic_offers));
        items.add(new DashboardItem("", "سداد الفواتير", new BillsFragment(), R.drawable.pay_invoice));

        // With mobile services enabled, this group matches getSimItems in fragments and keys,
        // though two labels differ, so a label edited in one place is not edited in the other.
        if (Francy.getConfig().isMobileServicesEnabled()) {
            if (SessionManager.getAppName() != "lawi")
                items.add(new DashboardItem("", "طلب سداد يدوي", new ManualPayFragment(), R.drawable.ic_manual_pay));
            items.add(new DashboardItem("Sim", "خدمات الشرائح", new SimCardOrderFragment(), R.drawable.ic_sim));
            items.add(new DashboardItem("TrailTopup", "شحن فوري جملة", new TrailTopupFragment(), R.drawable.ic_trail_topup));
            items.add(new DashboardItem("Offer", "تفعيل الأنترنت", new InternetActivationFragment(), R.drawable.ic_wifi));
        }

        items.add(new DashboardItem("Deposit", "طلب إيداع نقدي", new DepositOrderFragment(), R.drawable.ic_deposit));

        // Copies in every transfer entry, including the TransferToClient entry that is always
        // present, and runs all of getTransferItems' flag and app name checks again.
        items.addAll(getTransferItems());

        if (Francy.getConfig().isMerchantPayEnabled() && SessionManager.getSession().Type != 4)
            items.add(new DashboardItem("MerchPay", "سداد تاجر", new MerchantPayFragment(), R.drawable.ic_pay_merchant));

        if (Francy.getConfig().isCurrencyExchangeEnabled()) {
            items.add(new DashboardItem("SaleCurrency", "بيع عملة", CurrencyExchangeFragment.newInstance(TradeType.Buy), R.drawable.ic_currency_exchanger, "قم  ببيع  العملات الأجنبية من رصيدك"));
            items.add(new DashboardItem("BuyCurrency", "شراء عملة", CurrencyExchangeFragment.newInstance(TradeType.Sale), R.drawable.ic_currency_exchanger, "قم   بشراء العملات الأجنبية من رصيدك"));
        }

        // For the app names checked here, a second TrailTopup entry is added next to the one from
        // the mobile services group when that flag is also on.
        if (SessionManager.getAppName() == "kharasan" || SessionManager.getAppName() == "subihi")
            items.add(new DashboardItem("TrailTopup", "شحن جملة", new TrailTopupFragment(), R.drawable.ic_trail_topup));

        if (SessionManager.getAppName() == "alkhaleej" || SessionManager.getAppName() == "valrodex")
            items.add(new DashboardItem("", "طلب قرض مالي", new LoanOrderFragment(), R.drawable.ic_loan));


        if (SessionManager.getAppName() == "benateef")
            items.add(new DashboardItem("Transport", "خدمات النقل", new TransportOrderFragment(), R.drawable.ic_location_on_black));

        return items;
    }

    /**
     * Returns the four operator entries in fixed order. Each key is passed to TopupFragment
     * together with a longer payment title.
     */
    public static MenuList getMobileOfferItems() {
        MenuList items = new MenuList();

        items.add(new DashboardItem("YM", "يمن موبايل", TopupFragment.newInstance("YM", "تسديد يمن موبايل"), R.drawable.ic_yemen_mobile));
        items.add(new DashboardItem("MTN", "أم تي أن", TopupFragment.newInstance("MTN", "تسديد أم تي ان"), R.drawable.ic_mtn));
        items.add(new DashboardItem("SabaFon", "سبأفون", TopupFragment.newInstance("SabaFon", "تسديد سبافون"), R.drawable.ic_saba_fon));
        items.add(new DashboardItem("Y", "واي", TopupFragment.newInstance("Y", "تسديد واي"), R.drawable.ic_y));

        return items;
    }

    /**
     * The three fixed entries each open a different fragment class. The optional SMS entry reuses
     * the YMOffers key of the second entry.
     */
    public static MenuList getOfferItems() {
        MenuList items = new MenuList();

        items.add(new DashboardItem("MTNOffers", "باقات أم تي أن", TitledOffersFragment.newInstance("MTNOffers", "باقات أم تي ان"), R.drawable.ic_mtn));
        items.add(new DashboardItem("YMOffers", "باقات يمن موبايل", BagatOffersFragment.newInstance("YMOffers", "باقات يمن موبايل"), R.drawable.ic_yemen_mobile));
        items.add(new DashboardItem("SPBagat", "باقات سبأفون", MtnOffersFragment.newInstance("SPBagat", "باقات سبأفون"), R.drawable.ic_saba_fon));
        if (Francy.getConfig().isSmsOffersEnabled())
            items.add(new DashboardItem("YMOffers", "باقات يمن موبايل عبر SMS", YemenMobileSmsOffersFragment.newInstance("YMOffers", "باقات يمن موبايل عبر SMS"), R.drawable.ic_yemen_mobile));

        return items;
    }

    /**
     * Returns an empty list when mobile services are disabled. Otherwise the manual pay entry
     * still depends on the app name check.
     */
    public static MenuList getSimItems() {
        MenuList items = new MenuList();

        if (Francy.getConfig().isMobileServicesEnabled()) {
            if (SessionManager.getAppName() != "lawi")
                items.add(new DashboardItem("", "سداد يدوي", new ManualPayFragment(), R.drawable.ic_manual_pay));
            items.add(new DashboardItem("Sim", "خدمات الشرائح", new SimCardOrderFragment(), R.drawable.ic_sim));
            items.add(new DashboardItem("TrailTopup", "شحن جملة", new TrailTopupFragment(), R.drawable.ic_trail_topup));
            items.add(new DashboardItem("Offer", "تفعيل الأنترنت", new InternetActivationFragment(), R.drawable.ic_wifi));
        }

        return items;
    }
}
