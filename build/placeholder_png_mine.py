#!/usr/bin/env python3
"""Writes the mine area's placeholder art: one solid-colour PNG per name (no drawing, no text).
Usage: PYTHONPATH=build python3 build/placeholder_png_mine.py  (from the repository root)"""
from placeholder_png import png, R

ART = {
    # title bar back arrow (the same as the places screens')
    'mipmap/icon_return': (24, 24, (0x55, 0x55, 0x55)),
    # avatars: blue-grey once logged in, light grey when logged out
    'mipmap/icon_default_header_login': (64, 64, (0x90, 0xA4, 0xAE)),
    'mipmap/icon_default_header_gray': (64, 64, (0xCF, 0xD8, 0xDC)),
    # the tab's header background: warm orange logged in, pale grey logged out (dark text stays readable)
    'mipmap/icon_mine_header_login': (360, 200, (0xFF, 0xCC, 0x80)),
    'mipmap/icon_mine_header_no_login': (360, 200, (0xEC, 0xEF, 0xF1)),
    # the pen after the signature
    'mipmap/icon_fragment_sign_edit': (14, 14, (0x75, 0x75, 0x75)),
    # user menu: help, agreement, feedback, address
    'mipmap/icon_fragment_min_menu_help': (28, 28, (0x42, 0xA5, 0xF5)),
    'mipmap/icon_fragment_min_menu_agreement': (28, 28, (0x66, 0xBB, 0x6A)),
    'mipmap/icon_fragment_min_menu_opinion': (28, 28, (0xFF, 0xA7, 0x26)),
    'mipmap/icon_fragment_min_menu_addres': (28, 28, (0xAB, 0x47, 0xBC)),
    # the older mine tab's user menu: tasks, comments, beginners, footprints
    'mipmap/icon_fragment_min_menu_task': (28, 28, (0x29, 0xB6, 0xF6)),
    'mipmap/icon_fragment_min_menu_comment': (28, 28, (0x9C, 0xCC, 0x65)),
    'mipmap/icon_fragment_min_menu_new': (28, 28, (0xFF, 0xCA, 0x28)),
    'mipmap/icon_fragment_min_menu_footprint': (28, 28, (0x8D, 0x6E, 0x63)),
    # order menu: consumption, sold coupons, rebates, income
    'mipmap/icon_fragment_mine_consumption': (28, 28, (0xEF, 0x53, 0x50)),
    'mipmap/icon_fragment_mine_maiquan': (28, 28, (0xFF, 0x70, 0x43)),
    'mipmap/icon_fragment_mine_fanli': (28, 28, (0x26, 0xA6, 0x9A)),
    'mipmap/icon_fragment_mine_shouyi': (28, 28, (0x5C, 0x6B, 0xC0)),
    # the sign-in card's picture
    'mipmap/fragment_mine_sign_png': (48, 48, (0xFF, 0xD5, 0x4F)),
    # empty address list
    'mipmap/icon_address_empty': (120, 120, (0xD7, 0xCC, 0xC8)),
    # the default-address mark of an address row
    'mipmap/icon_default_address': (32, 16, (0xE8, 0x38, 0x0D)),
    # empty bank card list
    'mipmap/icon_no_bank': (120, 120, (0xB0, 0xBE, 0xC5)),
    # the logo of a bound or authorised platform
    'mipmap/icon_happy': (32, 32, (0xE5, 0x39, 0x35)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
