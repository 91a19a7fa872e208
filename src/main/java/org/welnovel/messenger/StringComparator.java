/*
 * Orders strings by their natural lexicographic order through String.compareTo.
 */
package org.welnovel.messenger;

import java.util.Comparator;

class StringComparator implements Comparator<String>{
	@Override
	public int compare(String o1, String o2){
		return o1.compareTo(o2);
	}
}
