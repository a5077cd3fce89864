/*
 * Holds adapter definitions as a list and, when reorganise is called, indexes them by id in a map,
 * as ConfigReorg does after unmarshalling.
 */
package com.oblatro.bankfusion.subsystem.device.runtime.extensionpoint;

import com.fennomex.bankfusion.core.IReorganisable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AdaptersList implements IReorganisable {
	private ArrayList<Adapter> adapterList;
	private HashMap<String, Adapter> adapterMap = new HashMap<String, Adapter>();

	/**
	 * @return the adapterList
	 */
	public ArrayList<Adapter> getAdapterList() {
		return adapterList;
	}

	/**
	 * @param adapterList
	 *            the adapterList to set
	 */
	public void setAdapterList(ArrayList<Adapter> adapterList) {
		this.adapterList = adapterList;
	}

	/**
	 * @return the adapterMap
	 */
	public HashMap<String, Adapter> getAdapterMap() {
		return adapterMap;
	}

	/**
	 * @param adapterMap
	 *            the adapterMap to set
	 */
	public void setAdapterMap(HashMap<String, Adapter> adapterMap) {
		this.adapterMap = adapterMap;
	}

	public void reorganise() {
		if (adapterList == null)
			return;
		Iterator<Adapter> iterator = adapterList.iterator();
		while (iterator.hasNext()) {
			Adapter adapter = iterator.next();
			// Entries are added without clearing the map, so a repeated id keeps the later adapter
			// and ids from an earlier call stay; a null id becomes the null key.
			adapterMap.put(adapter.getId(), adapter);
		}
	}
}
