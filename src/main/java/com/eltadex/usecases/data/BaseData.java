/*
 * Empty serializable base type with no state or behaviour.
 */
package com.eltadex.usecases.data;

import java.io.Serializable;

public class BaseData implements Serializable {
}
