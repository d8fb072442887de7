/*
 * Shared record fields: ID, branch and creator IDs, a row-version byte array and the creation
 * time.
 */
package com.valrodex.coredroid.entities;

import java.util.Date;

public class BaseEntity {
    public long ID, BranchID, CreatedBy;
    public byte[] RowVersion;
    public Date CreatedTime;
}
