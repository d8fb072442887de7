package unnamed;

import java.util.Arrays;
import java.util.List;

/** The screens' fixed choice lists. Currency names are the ones CurrencyCodes knows; networks are in id order. */
public class Defaults {

    public static final List<String> CURRENCIES = Arrays.asList("ريال يمني", "دولار امريكي", "ريال سعودي");
    public static final List<String> NETWORKS = Arrays.asList("يمن موبايل", "أم تي أن", "سبأفون", "واي");
    public static final List<String> SERVICE_TYPES = Arrays.asList("شريحة جديدة", "بدل فاقد", "نقل ملكية");
    public static final List<String> SIM_TYPES = Arrays.asList("مسبق الدفع", "فوترة");
    /** Position 0 is every state; the others are the order states the server keeps. */
    public static final List<String> ALL_STATES = Arrays.asList("الكل", "معلقة", "جاهزه");
    /** Position 0 is the incoming (In receipt) list. */
    public static final List<String> transferTypes = Arrays.asList("الحوالات الواردة", "الحوالات الصادرة");
    /** Position 0 is the company transfers. */
    public static final List<String> networkTypes = Arrays.asList("حوالات الشركة", "الحوالات المباشرة");
}
