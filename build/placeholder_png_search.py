#!/usr/bin/env python3
"""Writes the search screen's placeholder art: one solid-colour PNG per name (no drawing, no text).
Usage: PYTHONPATH=build python3 build/placeholder_png_search.py  (from the repository root)"""
from placeholder_png import png, R

ART = {
    # condition tab arrows: red when the tab is chosen, grey when not; "up" ones lighter
    'drawable/xiala': (12, 8, (0xE8, 0x38, 0x0D)),
    'drawable/xiala_onselect': (12, 8, (0x99, 0x99, 0x99)),
    'drawable/xiangshang': (12, 8, (0xFF, 0x81, 0x09)),
    'drawable/shangla_onselect': (12, 8, (0xCC, 0xCC, 0xCC)),
    # the filter label's icon: grey when nothing is picked, red when something is
    'drawable/search_screen': (12, 12, (0x99, 0x99, 0x99)),
    'drawable/search_screen_selsect': (12, 12, (0xE8, 0x38, 0x0D)),
    # pictures while loading or when they fail
    'mipmap/glide_square_default': (80, 80, (0xEE, 0xEE, 0xEE)),
    'mipmap/glide_round_default': (80, 80, (0xE0, 0xE0, 0xE0)),
    'mipmap/glide_rectangle_vertical_big_default': (80, 120, (0xE8, 0xE8, 0xE8)),
    'drawable/glide_square_default': (80, 80, (0xEE, 0xEE, 0xEE)),
    'drawable/glide_round_default': (80, 80, (0xE0, 0xE0, 0xE0)),
    # coupon card backgrounds, one light tint per kind (dark text stays readable)
    'drawable/big_manjian': (320, 100, (0xFF, 0xEB, 0xEE)),
    'drawable/big_zhekou': (320, 100, (0xFF, 0xF3, 0xE0)),
    'drawable/big_dixian': (320, 100, (0xE8, 0xF5, 0xE9)),
    'drawable/big_duihuan': (320, 100, (0xE3, 0xF2, 0xFD)),
    'drawable/big_manfan': (320, 100, (0xF3, 0xE5, 0xF5)),
    'drawable/big_super_manjian': (320, 100, (0xFF, 0xCD, 0xD2)),
    'drawable/big_super_zhekou': (320, 100, (0xFF, 0xE0, 0xB2)),
    'drawable/big_super_dixian': (320, 100, (0xC8, 0xE6, 0xC9)),
    # coupon buttons: sold out grey, buy red, claim orange
    'drawable/btn_coupons_nothing': (64, 24, (0xBD, 0xBD, 0xBD)),
    'drawable/btn_coupons_purchase': (64, 24, (0xE8, 0x38, 0x0D)),
    'drawable/btn_coupons_receive': (64, 24, (0xFF, 0x81, 0x09)),
    # shop coupon cards by kind
    'drawable/coupons_background': (120, 80, (0xFF, 0xEB, 0xEE)),
    'drawable/discount_coupons': (120, 80, (0xFF, 0xF3, 0xE0)),
    'drawable/return_background': (120, 80, (0xE8, 0xF5, 0xE9)),
    'drawable/change_background': (120, 80, (0xE3, 0xF2, 0xFD)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
