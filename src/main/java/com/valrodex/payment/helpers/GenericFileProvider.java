/*
 * Inherits all behaviour from the support library FileProvider, which serves app files through
 * content URIs.
 */
package com.valrodex.payment.helpers;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
