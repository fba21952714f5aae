// Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan): the scan options ScanUtil.startScan takes (none are read here).
package com.huawei.hms.ml.scan

class HmsScanAnalyzerOptions
