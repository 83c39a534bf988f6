#!/bin/sh
set -e
mvn -q test-compile
m=~/.m2/repository
mkdir -p target/res/values
awk -F '[ =;]+' 'BEGIN { print "<resources>" }
/ class / { t = $6 }
/=0x/ {
    n = "type=\"" t "\" name=\"" $5 "\""
    if (t == "id") print "<item " n "/>"
    print "<public " n " id=\"" $6 "\"/>"
}
END { print "</resources>" }' src/main/java/com/bridania/topup/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
    -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar \
    -F target/resources.ap_
unzip -oq $m/androidx/test/monitor/*/monitor-*.aar classes.jar -d target
mvn test
