#!/usr/bin/env python3
"""Writes the home tabs' placeholder art (gold-up and business tabs): one solid-colour PNG per name.
Usage: PYTHONPATH=build python3 build/placeholder_png_tabs.py  (from the repository root)"""
from placeholder_png import png, R

ART = {
    # pictures while loading or when they fail
    'mipmap/glide_rectangle_horizontal_big_default': (160, 80, (0xE8, 0xE8, 0xE8)),
    'mipmap/coupons_item_bg': (80, 80, (0xFF, 0xCC, 0xBC)),
    # small coupon card backgrounds, one colour per kind; the "super" ones darker
    'drawable/small_manjian': (160, 100, (0xFF, 0xEB, 0xEE)),
    'drawable/small_zhekou': (160, 100, (0xFF, 0xF3, 0xE0)),
    'drawable/small_manfan': (160, 100, (0xE8, 0xF5, 0xE9)),
    'drawable/small_duihuan': (160, 100, (0xE3, 0xF2, 0xFD)),
    'drawable/small_dixian': (160, 100, (0xF3, 0xE5, 0xF5)),
    'drawable/small_super_manjian': (160, 100, (0xFF, 0xCD, 0xD2)),
    'drawable/small_super_zhekou': (160, 100, (0xFF, 0xE0, 0xB2)),
    'drawable/small_super_dixian': (160, 100, (0xE1, 0xBE, 0xE7)),
    # coupon buttons (white words on them): buy red, free orange, sold out grey
    'drawable/guess_you_like_btn_bg': (72, 28, (0xE8, 0x38, 0x0D)),
    'drawable/guess_you_like_free_btn_bg': (72, 28, (0xF5, 0x7C, 0x00)),
    'drawable/guess_you_like_none_btn_bg': (72, 28, (0x9E, 0x9E, 0x9E)),
    # the chosen tab of the card panel (white words on it)
    'drawable/tab_select': (80, 28, (0xE8, 0x38, 0x0D)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
