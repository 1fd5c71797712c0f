package com.valmenix.meifabao.mvp.entity;

/**
 * Answer to the page carrying a scanned code (request 20).
 */
public class HairStyleBarcodeRp extends JSRequest {
    private HairStyleBarcodeEntity data;

    public void setData(HairStyleBarcodeEntity data) {
        this.data = data;
    }

    public static class HairStyleBarcodeEntity {
        private String barcode;

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }
    }
}
