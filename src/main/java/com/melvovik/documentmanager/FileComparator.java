/*
 * Orders DocumentItem objects by name, date or size, ascending or descending. The mode string is
 * fixed at construction and checked on every compare call.
 */
package com.melvovik.documentmanager;

import java.util.Comparator;
import java.util.Date;

public class FileComparator implements Comparator{
    /**
     * Must be non-null. Any string not tested in compare selects name ascending.
     */
    String sortOrder;

	FileComparator(String sortMode)
	{
		sortOrder = sortMode;
	}

	private int compareByName(Object o1, Object o2)
    {
        String filename1 = ((DocumentItem)o1).getName();
        String filename2 = ((DocumentItem)o2).getName();
        int result = filename1.compareToIgnoreCase(filename2);
        // Names that are equal apart from case fall back to case-sensitive order, keeping the
        // order total. "a" against "A" ties ignoring case, then "a".compareTo("A") is 32, so "A"
        // sorts first.
        return (result == 0) ? filename1.compareTo(filename2) : result;
    }
    
	private int compareByNameDesc(Object o1, Object o2)
    {
        String filename1 = ((DocumentItem)o1).getName();
        String filename2 = ((DocumentItem)o2).getName();
        int result = filename2.compareToIgnoreCase(filename1);
        return (result == 0) ? filename2.compareTo(filename1) : result;
    }
    
    private int compareByDate(Object o1, Object o2)
    {
    	// Both dates must be non-null, or compareTo throws.
    	Date date1 = ((DocumentItem)o1).getDate();
    	Date date2 = ((DocumentItem)o2).getDate();
        return (date1.compareTo(date2));
    }
    
    private int compareByDateDesc(Object o1, Object o2)
    {
    	Date date1 = ((DocumentItem)o1).getDate();
    	Date date2 = ((DocumentItem)o2).getDate();
        return (date2.compareTo(date1));
    }

    private int compareBySize(Object o1, Object o2)
    {
    	// A null size fails when it is unboxed to long.
    	long size1 = ((DocumentItem)o1).getSize();
    	long size2 = ((DocumentItem)o2).getSize();
    	if (size1 > size2) {
    		return 1;
    	} else if (size1 < size2) {
    		return -1;
    	} else {
    		return 0;
    	}
    }
    
    private int compareBySizeDesc(Object o1, Object o2)
    {
    	long size1 = ((DocumentItem)o1).getSize();
    	long size2 = ((DocumentItem)o2).getSize();
    	// The comparison is swapped so the larger size sorts first: sizes 10 and 20 return 1,
    	// putting 20 ahead.
    	if (size2 > size1) {
    		return 1;
    	} else if (size2 < size1) {
    		return -1;
    	} else {
    		return 0;
    	}
    }
    
    @Override
    public int compare(Object o1, Object o2)
    {
		if(sortOrder.equals("NameComparatorReverseOrder"))
		{
			return compareByNameDesc(o1, o2);
		}
		else if (sortOrder.equals("DateComparator"))
		{
			return compareByDate(o1, o2);
		}
		else if (sortOrder.equals("DateComparatorReverseOrder"))
		{
			return compareByDateDesc(o1, o2);
		}
		else if (sortOrder.equals("SizeComparator"))
		{
			return compareBySize(o1, o2);
		}
		else if (sortOrder.equals("SizeComparatorReverseOrder"))
		{
			return compareBySizeDesc(o1, o2);
		}
		else 
		{
        	return compareByName(o1, o2);
		}
    }
}
