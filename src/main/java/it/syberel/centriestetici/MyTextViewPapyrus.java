/*
 * Subclasses f0 without new behaviour, forwarding context and XML attributes from its only
 * constructor.
 */
package it.syberel.centriestetici;

import a.b.g.f0;

import android.content.Context;
import android.util.AttributeSet;

public class MyTextViewPapyrus extends f0  {

	public MyTextViewPapyrus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
