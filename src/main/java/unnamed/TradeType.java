/*
 * Two trade directions; declaration order makes Sale ordinal 0 and Buy ordinal 1.
 */
package unnamed;

public enum  TradeType {

    Sale,Buy
}
