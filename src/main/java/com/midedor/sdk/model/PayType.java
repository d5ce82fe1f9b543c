/*
 * Serializable holder for one payment option's display name and numeric id, filled by PayTypeList
 * and read by PayTypeAdapter.
 */
package com.midedor.sdk.model;

import java.io.Serializable;

public final class PayType implements Serializable {

	/**支付类型名称**/
	private String name;
	
	/**ID**/
	private Long id;

	public final String getName() {
		return name;
	}

	public final void setId(Long id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final Long getId() {
		return id;
	}
}
