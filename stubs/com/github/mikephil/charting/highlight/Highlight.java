// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// a highlighted value (none is ever made here: the app only clears highlights).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
