/*
 * Repository bound to the Currency table, inheriting the table-name DAO lookup, deleteAll and a
 * logged insert.
 */
package com.valrodex.payment.db.repositories;

import com.valrodex.payment.db.entities.Currency;
import com.valrodex.payment.db.entities.CurrencyDao;

public class CurrencyRepository extends Repository<Currency, CurrencyDao> {
}
