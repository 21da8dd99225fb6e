#!/usr/bin/env python3
"""Writes the cashier's placeholder art: one solid-colour PNG per name that the code sets (no drawing,
no text). Usage: PYTHONPATH=build python3 build/placeholder_png_cashier.py  (from the repository root)"""
from placeholder_png import png, R

GREY, DARK, RED = (0xCC, 0xCC, 0xCC), (0x55, 0x55, 0x55), (0xE5, 0x39, 0x35)
ART = {
    # pay result: icon and band green when paid, orange while in progress, red when failed
    'drawable/icon_pay_success': (64, 64, (0x43, 0xA0, 0x47)),
    'drawable/icon_pay_dealing': (64, 64, (0xF5, 0x7C, 0x00)),
    'drawable/icon_pay_error': (64, 64, RED),
    'drawable/z_pay_finish': (16, 16, (0xE8, 0xF5, 0xE9)),
    'drawable/z_pay_dealing': (16, 16, (0xFF, 0xF3, 0xE0)),
    'drawable/z_pay_error': (16, 16, (0xFF, 0xEB, 0xEE)),
    # title bar buttons: dark grey on the white bar
    'drawable/g_cashier_sdk_icon_nav_back': (24, 24, DARK),
    'drawable/g_cashier_sdk_icon_nav_close': (24, 24, (0x33, 0x33, 0x33)),
    'drawable/z_icon_close': (24, 24, (0x33, 0x33, 0x33)),
    # pay rows: chosen red, not chosen light grey, not usable dark grey, chosen (old list) orange
    'drawable/g_cashier_sdk_icon_select_red': (22, 22, RED),
    'drawable/g_cashier_sdk_icon_unselect': (22, 22, GREY),
    'mipmap/g_cashier_sdk_icon_unselect': (22, 22, GREY),
    'drawable/g_cashier_sdk_icon_select_unable': (22, 22, (0x75, 0x75, 0x75)),
    'drawable/g_cashier_sdk_icon_select': (22, 22, (0xFF, 0x8F, 0x00)),
    'drawable/z_icon_bank_selected': (22, 22, RED),
    'drawable/g_cashier_sdk_icon_next_step': (12, 22, (0x99, 0x99, 0x99)),
    # pay way logos: default (image missing) light blue, wallet blue, member app orange, add card green
    'drawable/g_cashier_sdk_icon_payitem_default': (32, 32, (0xBB, 0xDE, 0xFB)),
    'mipmap/g_cashier_sdk_icon_payitem_default': (32, 32, (0xBB, 0xDE, 0xFB)),
    'drawable/g_cashier_sdk_icon_pay_mfbpay': (32, 32, (0x1E, 0x88, 0xE5)),
    'drawable/g_cashier_sdk_icon_pay_zsz': (32, 32, (0xFF, 0x70, 0x43)),
    'drawable/z_add_bank_icon': (32, 32, (0x43, 0xA0, 0x47)),
    # coupons: usable light yellow, not usable light grey, corner tip red, white card background
    'drawable/z_bg_shape_ticket': (16, 16, (0xFF, 0xF8, 0xE1)),
    'drawable/z_bg_shape_ticket_unuse': (16, 16, (0xEE, 0xEE, 0xEE)),
    'drawable/z_cashier_sdk_icon_ticket_top_right_tip': (24, 24, RED),
    'drawable/bg_white_corn_10': (16, 16, (0xFF, 0xFF, 0xFF)),
    # card type: chosen light red, not chosen light grey
    'drawable/bg_bank_type_selelcted': (16, 16, (0xFF, 0xEB, 0xEE)),
    'drawable/bg_bank_type_unselelct': (16, 16, (0xF5, 0xF5, 0xF5)),
    # clear button in the input fields
    'drawable/input_icon_clearance': (18, 18, (0xBD, 0xBD, 0xBD)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
